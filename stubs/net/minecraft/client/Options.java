// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;
import com.mojang.blaze3d.platform.*;
/**
 * Only nine default mappings here; Minecraft's Options has more and reads options.txt.
 */
public class Options {
	private static final String MOVE = "key.categories.movement", PLAY = "key.categories.gameplay";
	public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, MOVE), f_92086_ = new KeyMapping("key.left", 65, MOVE),
			f_92087_ = new KeyMapping("key.back", 83, MOVE), f_92088_ = new KeyMapping("key.right", 68, MOVE),
			f_92089_ = new KeyMapping("key.jump", 32, MOVE), f_92090_ = new KeyMapping("key.sneak", 340, MOVE),
			f_92091_ = new KeyMapping("key.sprint", 341, MOVE);
	public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, PLAY),
			f_92096_ = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, PLAY);
	public boolean f_92062_;
}
