// Stand-in for DataFixerUpper, written for this project.
package com.mojang.serialization;

// Only the unit codec is needed (feature configurations without data).
public interface Codec<A> {
    static <A> Codec<A> unit(A value) { return () -> value; }

    A decodeUnit();
}
