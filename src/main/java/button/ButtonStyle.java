package button;

/**
 * How a bar button draws its icon: filled or outlined.
 */
public enum ButtonStyle {
    solid,
    regular
}
