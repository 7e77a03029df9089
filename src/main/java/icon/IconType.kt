package icon

/** Font-Awesome glyphs the screens show, by their code points. */
enum class IconType(val code: Int) {
    reply(0xf3e5),
    chevron_right(0xf054),
    trash(0xf1f8),
    circle_plus(0xf055),
    question_circle(0xf059),
    minus_square(0xf146),
    plus_square(0xf0fe),
    circle_xmark(0xf057),
    imageFile(0xf1c5),
    cog(0xf013);

    val glyph: String get() = String(Character.toChars(code))
}
