package icon

/** Font-Awesome style of a glyph; each style is its own font file under assets/fonts. */
enum class IconStyle(val fontFile: String) {
    solid("fonts/fa-solid-900.ttf"),
    regular("fonts/fa-regular-400.ttf");
}
