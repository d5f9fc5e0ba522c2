/*
 * Tests the mecha hold screen, the crew settings screen, the piloting HUD and the entity renderer.
 * Host.render returns the drawn output as lines such as "item id x y" or "text words x y", and
 * drawn counts the lines that start with a prefix. hold opens a MechaScreen by interacting with
 * the mecha while a player flag is set, then clears the flag. Menu and scroll state are read from
 * the player's open container.
 */
package com.mm115926.vanguard;

import static com.mm115926.vanguard.TestWorld.animation;
import static com.mm115926.vanguard.entity.MechaVariant.*;
import static com.mm115926.vanguard.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;
import static standin.Host.*;

import com.mm115926.vanguard.client.screen.*;
import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.menu.MechaMenu;
import com.mm115926.vanguard.network.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class HoldAndHudTest {
    final TestWorld w = new TestWorld();
    final Minecraft mc = Minecraft.m_91087_();

    /**
     * The flag is set only around the interaction; afterwards the current screen is cast, so it
     * must be a MechaScreen.
     */
    MechaScreen hold(MechaEntity m) {
        w.player.m_20260_(true);
        w.player.m_36157_(m, InteractionHand.MAIN_HAND);
        w.player.m_20260_(false);
        return (MechaScreen) mc.f_91080_;
    }

    /**
     * A prefix ending in a space matches one exact item id, and adding coordinates pins the match
     * to a single position.
     */
    static long drawn(String start) {
        return render(0, 0).lines().stream().filter(l -> l.startsWith(start)).count();
    }

    @Test
    void holdGhostsAndModules() {
        var m = w.mecha(VANGUARD, 150000);
        var menu = hold(m).m_6262_();
        // The hold is empty, yet three missile icons are drawn, one of them at 80 36.
        assertEquals(3, drawn("item mechavanguard:missile "));
        assertEquals(1, drawn("item mechavanguard:missile 80 36"));
        // Putting a capacity module into menu slot 6 raises the capacity to 600000.
        menu.m_38853_(6).m_5852_(new ItemStack(MODULE_CAPACITY.get()));
        assertEquals(600000, m.getCapacity());
        var server = w.player.f_36096_;
        var inv = w.player.m_150109_();
        m.inventory().setStackInSlot(0, new ItemStack(MISSILE.get(), 20));
        inv.m_6836_(0, new ItemStack(MISSILE.get(), 4));
        // size minus 9 is the menu slot holding player inventory slot 0; quick-moving its 4
        // missiles into the hold's 20 gives 24.
        server.m_7648_(w.player, server.f_38839_.size() - 9);
        assertEquals(24, m.ammo(true));
        // Every player slot is now full except for 4 free places in slot 0, and quick-moving menu
        // slot 0 leaves the hold at 20.
        for (int i = 0; i < 36; i++) inv.m_6836_(i, new ItemStack(MISSILE.get(), i > 0 ? 64 : 60));
        server.m_7648_(w.player, 0);
        assertEquals(20, m.ammo(true));
    }

    @Test
    void titanCargoScrollsWithinItsLayout() {
        var light = new MechaMenu(1, w.player.m_150109_(), w.mecha(VANGUARD, 0)).layout();
        var m = w.mecha(COLOSSUS, 0);
        // Cargo index 45 lies in the sixth and last cargo row, so the item only shows once that
        // row has been scrolled into view.
        m.inventory().setStackInSlot(MechaEntity.SLOT_CARGO_START + 45, new ItemStack(Items.f_42415_));
        var s = hold(m);
        var menu = (MechaMenu) w.player.f_36096_;
        var t = menu.layout();
        assertFalse(light.scrolls());
        assertTrue(light.height() <= 256 && t.height() <= 384);
        // 6 cargo rows with 4 visible give a maximum scroll row of 6 - 4 = 2.
        assertEquals(List.of(true, 6, 4, 2, 12), List.of(t.scrolls(), t.cargoRows(), t.visibleRows(), t.maxScrollRow(), t.ammoSlots()));
        assertEquals(0, drawn("item minecraft:diamond"));
        // A negative delta scrolls down one row; the label is 1-based, so scroll row 1 reads rows
        // 2-5.
        s.m_6050_(0, 0, -1);
        assertEquals(1, drawn("text Cargo (rows 2-5 of 6)"));
        // Two more steps down stop at the maximum of 2, where the item is drawn at 71 146.
        s.m_6050_(0, 0, -1);
        s.m_6050_(0, 0, -1);
        assertEquals(2, menu.scrollRow());
        assertEquals(1, drawn("item minecraft:diamond 71 146"));
        s.m_6050_(0, 0, 1);
        assertEquals(1, menu.scrollRow());
        // Menu button id 99 is refused, while 109 is accepted and moves the scroll down one row,
        // from 1 to 2.
        assertFalse(menu.m_6366_(w.player, 99));
        assertTrue(menu.m_6366_(w.player, 109));
        assertEquals(2, menu.scrollRow());
    }

    @Test
    void crewSettings() {
        var m = w.mecha(COLOSSUS, 0);
        m.setOwnerId(w.player.m_20148_());
        // The owner is set first; the test then presses the button whose label is Crew Settings.
        hold(m).f_169369_.stream().map(b -> (Button) b)
                .filter(b -> b.m_6035_().getString().equals("Crew Settings")).findFirst().get().m_5691_();
        var s = assertInstanceOf(MechaSettingsScreen.class, mc.f_91080_);
        // Button order on the settings screen follows the ordinal of each Setting, and every press
        // flips the value and relabels the button with the new state.
        for (var set : MechaEntity.Setting.values()) {
            String label = "text " + Component.m_237115_("setting.mechavanguard." + set.id()).getString() + ": ";
            boolean on = m.isSetting(set);
            ((Button) s.f_169369_.get(set.ordinal())).m_5691_();
            assertEquals(!on, m.isSetting(set));
            assertEquals(1, drawn(label + (on ? "OFF" : "ON")));
        }
        // The packet sent after the stranger logs in leaves HOLD_LOCKED on, as the loop left it.
        login(w.level, "stranger");
        ModNetwork.CHANNEL.sendToServer(new SettingPacket(m.m_19879_(), MechaEntity.Setting.HOLD_LOCKED));
        assertTrue(m.isSetting(MechaEntity.Setting.HOLD_LOCKED));
    }

    @Test
    void hudWhilePiloting() {
        // The HUD draws nothing before boarding.
        assertEquals(0, drawn("fill 151 119 157 121") + drawn("text "));
        w.board(VANGUARD, 100000);
        // Once a mecha with 100000 energy is boarded, the energy readout, the weapon label and the
        // fill at 151 119 are drawn.
        assertEquals(1, drawn("text 100000 / 200000 FE 8 165"));
        assertEquals(1, drawn("text Missiles [key.mouse.right] 0 8 199"));
        assertEquals(1, drawn("fill 151 119 157 121 #ff5a616b"));
    }

    @Test
    void modelAndRenderer() {
        var r = TestWorld.mechaRenderer();
        var m = w.mecha(VANGUARD, 0);
        w.tick(1);
        String[] band = {"", "_damaged", "_critical"};
        for (int i = 0; i < 3; i++) {
            // Health of 140, 90 and 40 chooses the plain, _damaged and _critical textures in turn.
            m.m_21153_(140 - 50 * i);
            r.m_7392_(m, 0, 0, null, null, 0);
            assertEquals("mechavanguard:textures/entity/mecha" + band[i] + ".png", r.lastTexture().toString());
        }
        m.setColor(0x123456);
        // With the value set to 120, the head bone is expected to turn 75 degrees, converted to
        // radians here.
        m.f_20885_ = 120;
        r.m_7392_(m, 0, 0, null, null, 0);
        assertEquals(0xFF123456, r.lastColor().getColor());
        var bones = r.getGeoModel().getAnimationProcessor();
        assertEquals(75 * 0.017453292f, bones.getBone("head").getRotY(), 1e-5);
        assertEquals(0, bones.getBone("root").getRotX());
        assertEquals("animation.mecha.idle", animation(m, "movement"));
        var sky = w.board(SKYWARDEN, 100000);
        // Holding these two keys for 5 ticks in a SKYWARDEN tilts the root bone to a positive
        // angle and plays the fly clip.
        press(mc.f_91066_.f_92085_);
        press(mc.f_91066_.f_92089_);
        w.tick(5);
        r.m_7392_(sky, 0, 0, null, null, 0);
        assertTrue(bones.getBone("root").getRotX() > 0);
        assertEquals("animation.skywarden.fly", animation(sky, "movement"));
    }
}
