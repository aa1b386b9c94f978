package app.apps.config

/**
 * Entries are saved by name and matched by name, so renaming one makes saved choices fall back to
 * NAME.
 */
enum class FilterMode {
    NAME,
    PACKAGE,
    INSTALL_TIME,
    LAST_UPDATE_TIME,
    TARGET_VERSION
}
