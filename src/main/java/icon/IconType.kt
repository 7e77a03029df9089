package icon

/** Glyphs the screens show, by their code points in the shipped icon font (a copy of DejaVu Sans Mono Bold). */
enum class IconType(val code: Int) {
    reply(0x21a9),
    chevron_right(0x276f),
    trash(0x2716),
    circle_plus(0x2295),
    question_circle(0x003f),
    minus_square(0x229f),
    plus_square(0x229e),
    circle_xmark(0x2297),
    imageFile(0x21e9),
    cog(0x2699);

    val glyph: String get() = String(Character.toChars(code))
}
