/*
 * Contract for a plugin that is given an HTML address.
 */
package ir.ralnorio.core_pad;

public interface GPlugin {
    void setHtmlAddress(String htmlAddress);
}
