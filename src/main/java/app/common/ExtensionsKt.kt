/*
 * Collects small helpers used across the app. They cover map counters, cursor column reads that
 * fall back to null or zero, and view and radio-group shortcuts. They also parse and join
 * comma-separated lists, format integers as hundredths and encrypt strings with AES/CBC. The
 * helpers keep no state between calls; a few build on one another, as autoJoin relies on
 * appendSeparatorIfNotEmpty and the radio helpers map child ids to child positions. The JvmName on
 * the file sets the Java-visible class name that holds all these static functions.
 */
@file:JvmName("ExtensionsKt")

package app.common

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.graphics.Point
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.text.NumberFormat
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Adds value to the count under key, treating a missing key as 0: {a=2} with ("a", 3) becomes
 * {a=5}, and ("b", 1) adds b=1.
 */
internal fun <K> MutableMap<K, Int>.addIntToMapValue(key: K ,value: Int) {
    this[key] = ((this[key] as Int?) ?: 0) + value
}

/**
 * Same accumulation for Long; the stored value is cast to Long?, so an entry of another type under
 * the same key throws ClassCastException.
 */
internal fun MutableMap<Any, Any>.addLongToMapValue(key: Any ,value: Long) {
    this[key] = ((this[key] as Long?) ?: 0L) + value
}

/**
 * Always removes index 0 until none remain, because each removal shifts the later decorations
 * down.
 */
internal fun RecyclerView.removeAllItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

/**
 * An empty builder is left as it is instead of throwing.
 */
internal fun StringBuilder.removeLastChar() {
    if (isEmpty()) return
    deleteCharAt(lastIndex)
}

/**
 * getColumnIndex gives -1 for an unknown column name, which becomes null here rather than an
 * exception.
 */
internal fun Cursor.getStringOrNull(columnName: String): String? {
    val matchKey = this.getColumnIndex(columnName)
    return if (matchKey >= 0) this.getString(matchKey) else null
}

internal fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Builds a two-state colour list: pressed draws the resource colour at half its alpha (255 becomes
 * 127), and every other state draws it unchanged. ColorStateList takes the first matching state
 * set, so the pressed entry must stay first.
 */
internal fun TextView.setPressableTextColor(@ColorRes colorRes: Int) {
    val colorMask = ContextCompat.getColor(context, colorRes)

    val r = Color.red(colorMask)
    val g = Color.green(colorMask)
    val b = Color.blue(colorMask)

    val colors = intArrayOf(
        Color.argb(Color.alpha(colorMask) / 2, r, g, b),
        colorMask
    )

    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(-android.R.attr.state_pressed)
    )

    setTextColor(ColorStateList(states, colors))
}

internal fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * The null listener means the only button just dismisses the dialog.
 */
internal fun Context.showSimpleDialog(title: String, message: String, positiveButtonText: String) {
    AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, null)
            .create()
            .show()
}

internal fun String.toStringBuilder(): StringBuilder {
    return StringBuilder(this)
}

/**
 * Groups digits by the default locale, e.g. 1234567 becomes "1,234,567" in English locales.
 */
internal fun formatLongWithLocale(value: Long): String {
    return NumberFormat.getInstance().format(value)
}

/**
 * Comma-joins each element's toString(), and null prints as "null". The separator depends on the
 * builder being non-empty, so an element whose text is empty puts no comma before the next one:
 * ["", "a"] gives "a".
 */
internal fun List<Any?>.autoJoin(): String {
    val sb = StringBuilder()
    this.forEach {v ->
        sb.appendSeparatorIfNotEmpty()
        sb.append(v.toString())
    }

    return sb.toString()
}

/**
 * Splits on commas and drops parts that are not valid doubles, so "1.5,x,2" gives [1.5, 2.0] and
 * an empty string gives an empty list.
 */
internal fun String.parseDoubleList(): List<Double> {
    val output = mutableListOf<Double>()
    this.split(",").forEach { s ->
        s.toDoubleOrNull()?.let { d ->
            output += d
        }
    }

    return output
}

/**
 * Reads the string as a whole number of hundredths and writes it as a decimal without trailing
 * zeros; returns null when it is not a Long.
 */
internal fun String.formatDecimalString(): String? {
    return this.toLongOrNull()?.let { input ->
        val abs = abs(input)

        val sb = abs.toString().toStringBuilder()
        when {
            (abs >= 100) -> {
                // Puts the point before the last two digits: "12345" becomes "123.45", while
                // "1200" becomes "12.00" and then loses its zeros and point to give "12".
                sb.insert(sb.lastIndex - 1, ".")

                while (sb.last() == '0') sb.removeLastChar()
                if (sb.last() == '.') sb.removeLastChar()
            }

            (abs >= 10) -> {
                // Two-digit values: "50" becomes "0.50", then "0.5".
                sb.insert(0, "0.")
                while (sb.last() == '0') sb.removeLastChar()
            }

            (abs > 0) -> {
                // One digit: "7" becomes "0.07"; zero matches no branch and stays "0".
                sb.insert(0, "0.0")
            }
        }

        // The sign comes from the original input because the digits came from abs: "-250" gives
        // "-2.5".
        if (input < 0) sb.insert(0, "-")

        return@let sb.toString()
    }
}

/**
 * Scales to hundredths and rounds to six decimals before taking the ceiling, so binary error does
 * not shift an exact value by a step: 0.29 * 100 is 28.999999999999996, which becomes 29.0 first.
 */
internal fun Double.ceilAsLong(): Long {
    val num = Math.round(100.0 * this * 1E06) / 1E06
    return ceil(num).toLong()
}

/**
 * Same scaling; without the six-decimal rounding, the floor of 0.29 scaled would be 28 instead of
 * 29.
 */
internal fun Double.floorAsLong(): Long {
    val num = Math.round(100.0 * this * 1E06) / 1E06
    return floor(num).toLong()
}

/**
 * Turns a decimal string into a whole count of hundredths, cutting extra digits rather than
 * rounding them.
 */
internal fun String.truncateDecimalString(): String {
    //切り捨て用文字列
    val sb = this.toStringBuilder()
    // The padding makes sure two digits follow the point: "12.3" becomes "12.300" and ends as
    // "1230".
    sb.append("00")

    val pointIndex = sb.indexOf(".")
    if (pointIndex >= 0) {
        // Keeps the point and the two digits after it, then drops the point: "12.345" padded to
        // "12.34500" leaves "12.34" and then "1234". Without a point, "5" just becomes "500".
        sb.delete(pointIndex + 3, sb.lastIndex + 1)
        sb.deleteCharAt(pointIndex)
    }

    //不要な0をトリミング
    while (sb.length > 1 && sb.first() == '0') sb.deleteCharAt(0)
    // Example: "0.07" is "007" before the trimming above and comes back as "7"; a lone "0" is
    // kept.
    return sb.toString()
}


/**
 * Scaled to hundredths as in ceilAsLong, then rounded half up.
 */
internal fun Double.roundAsLong(): Long {
    val num = Math.round(100.0 * this * 1E06) / 1E06
    return Math.round(num)
}

/**
 * Unparseable or empty parts are skipped, so "1,,a,3" gives [1, 3].
 */
internal fun String.parseIntList(): List<Int> {
    val output = mutableListOf<Int>()
    this.split(",").forEach { s ->
        s.toIntOrNull()?.let { l ->
            output += l
        }
    }

    return output
}

/**
 * Same parsing as parseIntList, but values beyond Int range are kept.
 */
internal fun String.parseLongList(): List<Long> {
    val output = mutableListOf<Long>()
    this.split(",").forEach { s ->
        s.toLongOrNull()?.let { l ->
            output += l
        }
    }

    return output
}

/**
 * Keeps every item of the receiver, duplicates included, then appends the items of others not yet
 * in the result: [1,1,2] unionLists [2,3] gives [1,1,2,3].
 */
internal infix fun List<Any?>.unionLists(others: List<Any?>): List<Any?> {
    return mutableListOf<Any?>().also { list ->
        this@unionLists.forEach { item ->
            list += item
        }

        others.forEach { item ->
            if (!list.contains(item)) {
                list += item
            }
        }
    }
}

internal fun <T> weakReferenceOf(value: T): WeakReference<T> {
    return WeakReference(value)
}

internal fun <T> MutableList<T>.addToList(value: T) {
    this += value
}

/**
 * Puts a comma only between entries; nothing is written into an empty builder.
 */
internal fun StringBuilder.appendSeparatorIfNotEmpty() {
    if (isEmpty()) return
    this.append(",")
}

/**
 * The linear contains check stops this call from adding a value equal to one already present.
 */
internal fun <T> MutableList<T>.addIfAbsent(value: T) {
    if (!this.contains(value)) {
        this += value
    }
}

/**
 * Appends str only when the builder already holds something.
 */
internal fun StringBuilder.appendIfNotEmpty(str: String) {
    if (isEmpty()) return
    this.append(str)
}

internal fun String.copyToStringBuilder(): StringBuilder {
    return StringBuilder(this)
}

/**
 * An index out of range or a child that is not a RadioButton gives null, and nothing happens.
 * RadioButton.toggle only checks and never unchecks, so the group then clears its earlier choice.
 */
internal fun RadioGroup.checkRadioAt(index: Int) {
    (this.getChildAt(index) as? RadioButton).let {
        it?.toggle()
    }
}

/**
 * checkedRadioButtonId is -1 when nothing is checked, and indexOfRadioButton turns that into -1.
 */
internal fun RadioGroup.getCheckedIndex(): Int {
    return this.indexOfRadioButton(this.checkedRadioButtonId)
}

/**
 * A missing column reads as 0.0, the same as a stored zero.
 */
internal fun Cursor.getDoubleOrZero(columnName: String): Double {
    val matchIndex = this.getColumnIndex(columnName)
    return if (matchIndex >= 0) this.getDouble(matchIndex) else 0.0
}

/**
 * Wraps the value in single quotes: abc becomes 'abc'.
 */
internal fun String.quote(): String {
    return "\'${this}\'"
}

/**
 * Key and IV are the raw bytes of the given strings in the platform default charset, so AES needs
 * 16, 24 or 32 key bytes and a 16-byte IV. Any failure, including bad Base64, a wrong key or bad
 * padding, prints the stack trace and returns null.
 */
internal fun String.decryptAes(keyString: String, ivString: String): String? {
    return try {
        val keySec = SecretKeySpec(keyString.toByteArray(), "AES")
        val ivSpec = IvParameterSpec(ivString.toByteArray())

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySec, ivSpec)
        val result = cipher.doFinal(Base64.decode(this, Base64.NO_WRAP))

        return String(result)
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

/**
 * Inverse of decryptAes with the same key and IV strings; the ciphertext comes out as Base64
 * without line breaks, the form decryptAes reads.
 */
internal fun String.encryptAes(keyString: String, ivString: String): String? {
    return try {
        val keySec = SecretKeySpec(keyString.toByteArray(), "AES")
        val ivSpec = IvParameterSpec(ivString.toByteArray())

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keySec, ivSpec)
        val result = cipher.doFinal(this.toByteArray())

        return Base64.encodeToString(result, Base64.NO_WRAP)
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

/**
 * The cast to T is unchecked, so a view of another type or a missing id is not caught here but
 * where the result is used.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> View.findById(@IdRes id: Int): T {
    return this.findViewById<View>(id) as T
}

/**
 * Gives null instead of -1 when no element equals value.
 */
internal infix fun List<Any?>.indexOfOrNull(value: Any?): Int? {
    val index = this.indexOf(value)
    return if (index >= 0) index else null
}

internal fun identity(value: Any?): Any? {
    return value
}

/**
 * Valid Ints come back grouped by locale; anything else, including numbers beyond Int range, comes
 * back unchanged.
 */
internal fun String.formatIntString(): String {
    return this.toIntOrNull()?.let {
        NumberFormat.getInstance().format(it)
    } ?: this
}

/**
 * Same as formatIntString, over the Long range.
 */
internal fun String.formatLongString(): String {
    return this.toLongOrNull()?.let {
        NumberFormat.getInstance().format(it)
    } ?: this
}

internal fun List<Any?>.sizeOf(): Int {
    return this.size
}

/**
 * Fills a Point with the default display's width and height in pixels.
 */
internal fun Activity.getDisplaySize(): Point {
    return Point().apply {
        windowManager.defaultDisplay.getSize(this)
    }
}

/**
 * Checks the column for SQL NULL first, then reads it through getIntOrZero, which looks up the
 * column again.
 */
internal fun Cursor.getIntOrNull(columnName: String): Int? {
    val matchIndex = this.getColumnIndex(columnName)
    return if (!this.isNull(matchIndex)) this.getIntOrZero(columnName) else null
}

/**
 * Uses this view's window token, so the view has to be attached to a window for the keyboard to
 * close.
 */
internal fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

internal fun Cursor.getIntOrZero(columnName: String): Int {
    val matchIndex = this.getColumnIndex(columnName)
    return if (matchIndex >= 0) this.getInt(matchIndex) else 0
}

/**
 * Maps the id to the child's position in this group; an id with no view gives -1 before
 * indexOfChild is reached.
 */
internal fun RadioGroup.indexOfRadioButton(@IdRes resourceId: Int): Int {
    return this.indexOfChild(this.findViewById(resourceId) ?: return -1)
}

/**
 * Keeps the receiver's order and duplicates: [1,2,2,3] intersectLists [2,3] gives [2,2,3].
 */
internal infix fun List<Any?>.intersectLists(others: List<Any?>): List<Any?> {
    return mutableListOf<Any?>().also { list ->
        this@intersectLists.forEach { value ->
            if (others.contains(value)) {
                list += value
            }
        }
    }
}

/**
 * True for any positive value except exactly 1.0; NaN gives false.
 */
internal fun Double.isPositiveNotOne(): Boolean {
    return ( this >  0.0 && this != 1.0 )
}

internal fun Cursor.getLongOrZero(columnName: String): Long {
    val matchIndex = this.getColumnIndex(columnName)
    return if (matchIndex >= 0) this.getLong(matchIndex) else 0L
}

/**
 * Does nothing when buttonId is not found in the group.
 */
internal fun RadioGroup.toggleRadioButton(@IdRes buttonId: Int) {
    this.findViewById<RadioButton>(buttonId)?.toggle()
}

// The forms the filter panels call the helpers above in: as plain functions, as extensions of
// the value, and the radio index as a property.

@JvmName("checkRadioAtOf")
internal fun checkRadioAt(group: RadioGroup, index: Int) = group.checkRadioAt(index)

/**
 * Each plain form just calls its extension. The distinct JvmName is needed because an extension
 * and a plain function taking the receiver first compile to the same JVM signature.
 */
@JvmName("getCheckedIndexOf")
internal fun getCheckedIndex(group: RadioGroup): Int = group.getCheckedIndex()

@JvmName("toggleRadioButtonOf")
internal fun toggleRadioButton(group: RadioGroup, @IdRes buttonId: Int) = group.toggleRadioButton(buttonId)

@JvmName("addToListOf")
internal fun <T> addToList(list: MutableList<T>, value: T) = list.addToList(value)

@JvmName("hideKeyboardOf")
internal fun hideKeyboard(view: View) = view.hideKeyboard()

/**
 * The same clash would arise with weakReferenceOf(value), since both compile to a static function
 * taking one Object.
 */
@JvmName("weakReferenceOfThis")
internal fun <T> T.weakReferenceOf(): WeakReference<T> = WeakReference(this)

/**
 * Does the same as weakReferenceOf() under a shorter name.
 */
internal fun <T> T.ref(): WeakReference<T> = WeakReference(this)

/**
 * Index of the checked child, -1 when none; setting it checks the child at that index.
 */
internal var RadioGroup.checkedData: Int
    get() = getCheckedIndex()
    set(index) = checkRadioAt(index)

/**
 * Lets a panel shown over the list take the taps, so they do not reach the rows beneath.
 */
internal fun View.setup() {
    isClickable = true
    isFocusable = true
}
