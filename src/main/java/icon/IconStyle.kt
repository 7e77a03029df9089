package icon

/** Style of a glyph; each style is its own font file under assets/fonts (both a copy of DejaVu Sans Mono Bold). */
enum class IconStyle(val fontFile: String) {
    solid("fonts/fa-solid-900.ttf"),
    regular("fonts/fa-regular-400.ttf");
}
