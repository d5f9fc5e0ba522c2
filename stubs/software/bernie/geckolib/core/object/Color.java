// Stand-in for GeckoLib 4.
package software.bernie.geckolib.core.object;
public record Color(int argbInt) {
	public static final Color WHITE = new Color(0xFFFFFFFF);
	public static Color ofOpaque(int color) { return new Color(0xFF000000 | color); }
	public int getColor() { return argbInt; }
}
