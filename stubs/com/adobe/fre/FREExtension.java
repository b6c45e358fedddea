// Stands in for the AIR runtime's Java API, which can't be had here.
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
