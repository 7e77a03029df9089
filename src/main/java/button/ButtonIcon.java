package button;

/**
 * The icon a bar button names. The button shows its title; the icon is kept with the item.
 */
public enum ButtonIcon {
    image,
    qrCode,
    exchange,
    upload,
    download,
    circle_play,
    times,
    trash,
    check,
    cog,
    search,
    sort
}
