// Stand-in for GeckoLib 4.
package software.bernie.geckolib.core.animatable.model;
public interface CoreGeoBone {
	String getName();
	float getRotX();
	float getRotY();
	float getRotZ();
	void setRotX(float rotation);
	void setRotY(float rotation);
	void setRotZ(float rotation);
}
