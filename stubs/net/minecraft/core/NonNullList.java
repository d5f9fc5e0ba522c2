// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;
import java.util.*;
/**
 * Accepts null here; Minecraft's NonNullList rejects it.
 */
public class NonNullList<E> extends ArrayList<E> {
	public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(); }
	public static <E> NonNullList<E> m_122780_(int size, E fill) {
		NonNullList<E> l = new NonNullList<>();
		l.addAll(Collections.nCopies(size, fill));
		return l;
	}
}
