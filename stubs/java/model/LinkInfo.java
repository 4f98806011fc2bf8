package model;

/**
 * Stand-in for the licences library's library record: one library's facts and its licence, read
 * from a define_ string (name;author;author website;version;licence;website;repository) and the
 * licence's own define_license_ string (name;website;summary).
 */
public final class LinkInfo {
    public final String name;
    public final String author;
    /** The author's website. */
    public final String primaryUrl;
    public final String version;
    /** The library's website. */
    public final String defaultUrl;
    /** The library's repository, or "" when there is none. */
    public final String fallbackUrl;
    public final String licenseName;
    public final String licenseUrl;
    public final String licenseText;

    public LinkInfo(String[] facts, String[] license) {
        name = facts[0];
        author = facts[1];
        primaryUrl = facts[2];
        version = facts[3];
        defaultUrl = facts[5];
        fallbackUrl = facts[6];
        licenseName = license[0];
        licenseUrl = license[1];
        licenseText = license[2];
    }
}
