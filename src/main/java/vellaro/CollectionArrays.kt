/*
 * Converts any Collection into an Object array without relying on its size being exact. Both
 * functions size the array from collection.size, then follow the iterator: they grow the array by
 * about 1.5 times if more elements arrive and trim it if fewer do. toArrayInto reuses the caller's
 * array when everything fits and marks the end with null.
 */
package vellaro

internal object CollectionArrays {
    /**
     * One shared array is returned for every empty input, so empty results are never allocated.
     */
    private val EMPTY_ARRAY = emptyArray<Any?>()

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result = arrayOfNulls<Any>(size)
                var i = 0
                while (true) {
                    val count = i + 1
                    result[i] = iterator.next()
                    if (count >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // 要素が増えていた場合は約1.5倍に拡張する
                        var newSize = (count * 3 + 1) ushr 1
                        if (newSize <= count) {
                            // newSize only fails to exceed count near Int.MAX_VALUE; the size is
                            // then capped, and an array already at the cap cannot grow.
                            newSize = Int.MAX_VALUE - 2
                            if (count >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                        }
                        result = result.copyOf(newSize)
                    } else if (!iterator.hasNext()) {
                        // Fewer elements than the reported size: the array is trimmed so no
                        // trailing nulls are returned.
                        return result.copyOf(count)
                    }
                    i = count
                }
            }
        }
        return EMPTY_ARRAY
    }

    /**
     * 渡された配列に収まる場合はその配列に詰めて返す
     */
    @JvmStatic
    fun toArrayInto(collection: Collection<*>, tmpArray: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (tmpArray.isNotEmpty()) {
                // A null at index 0 marks an empty result inside the caller's array.
                tmpArray[0] = null
            }
            return tmpArray
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (tmpArray.isNotEmpty()) {
                tmpArray[0] = null
            }
            return tmpArray
        }
        var array = if (size <= tmpArray.size) {
            tmpArray
        } else {
            @Suppress("UNCHECKED_CAST")
            java.lang.reflect.Array.newInstance(
                tmpArray.javaClass.componentType, size
            ) as Array<Any?>
        }
        var i = 0
        while (true) {
            val count = i + 1
            array[i] = iterator.next()
            if (count >= array.size) {
                if (!iterator.hasNext()) {
                    return array
                }
                // 要素が増えていた場合は約1.5倍に拡張する
                var newSize = (count * 3 + 1) ushr 1
                if (newSize <= count) {
                    newSize = Int.MAX_VALUE - 2
                    if (count >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                array = array.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                if (array === tmpArray) {
                    // count is below array.size in this branch, so this slot exists; the null
                    // marks where the elements end in the reused array.
                    tmpArray[count] = null
                    return tmpArray
                }
                // Only a newly allocated or grown array is trimmed; the caller's array is returned
                // with its original length.
                return array.copyOf(count)
            }
            i = count
        }
    }
}
