/*
 * An AndroidLogAdapter that uses the format strategy passed in by the caller and adds nothing
 * else.
 */
package dev.lordeza.maru

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

class MaruLogTree(builder: FormatStrategy) : AndroidLogAdapter(builder)
