/*
 * Integer identifiers for attribute resources, kept as named constants so code refers to
 * attributes such as alpha, elevation, drawer style and the font settings by name rather than by
 * literal number.
 */
package app.resources;

public final class AttrIds {
    public static final int alpha = 2130968669;
    public static final int drawerLayoutStyle = 2130969012;
    public static final int elevation = 2130969023;
    public static final int font = 2130969113;
    /**
     * The font-provider entries form one group, covering authority, certificates, fetch strategy,
     * timeout, package and query.
     */
    public static final int fontProviderAuthority = 2130969115;
    public static final int fontProviderCerts = 2130969116;
    public static final int fontProviderFetchStrategy = 2130969117;
    public static final int fontProviderFetchTimeout = 2130969118;
    public static final int fontProviderPackage = 2130969119;
    public static final int fontProviderQuery = 2130969120;
    public static final int fontStyle = 2130969122;
    public static final int fontVariationSettings = 2130969123;
    public static final int fontWeight = 2130969124;
    public static final int ttcIndex = 2130969866;
}
