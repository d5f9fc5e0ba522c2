/*
 * Two mecha classes; each stat method returns one of two constants chosen by titan(), and the
 * titan value is the larger in every case.
 */
package com.mm115926.vanguard.entity;

public enum MechaClass {
	LIGHT, TITAN;

	public boolean titan() { return this == TITAN; }
	public float stepHeight() { return titan() ? 2.5F : 1.5F; }
	public int crew() { return titan() ? 2 : 1; }
	public int ammoSlots() { return titan() ? 12 : 6; }
	public int cargoSlots() { return titan() ? 54 : 18; }
	public float drainScale() { return titan() ? 1.8F : 1.0F; }
}
