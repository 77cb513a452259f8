package dev.lordeza.maru

import f.j.a.a
import f.j.a.f_2

/**
 * Adds no behaviour of its own; everything comes from the builder.
 */
class MaruLogTree(builder: f_2) : a(builder)
