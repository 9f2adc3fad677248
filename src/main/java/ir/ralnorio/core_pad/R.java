package ir.ralnorio.core_pad;

public final class R {
    private R() {
    }
}
