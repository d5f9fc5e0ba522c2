// Stand-in for GeckoLib 4.
package software.bernie.geckolib.core.animatable.model;
public class CoreGeoBone {
	private float rotX, rotY, rotZ;
	public float getRotX() { return rotX; }
	public float getRotY() { return rotY; }
	public float getRotZ() { return rotZ; }
	public void setRotX(float rotation) { rotX = rotation; }
	public void setRotY(float rotation) { rotY = rotation; }
	public void setRotZ(float rotation) { rotZ = rotation; }
}
