/*
 * Tests mecha weapons in a fresh TestWorld built by the field initializer. Pressing a bound key
 * through Host and then ticking the world fires a weapon. The tests then assert on ammo, cooldown,
 * energy, the last chat message, entity counts and how much health a target lost. The helpers
 * spawn targets, fill inventory slots, count entities of a class and measure lost health.
 */
package com.mm115926.vanguard;

import static com.mm115926.vanguard.TestWorld.last;
import static com.mm115926.vanguard.entity.MechaEntity.Setting.GUNNER_MAY_FIRE;
import static com.mm115926.vanguard.entity.MechaVariant.*;
import static com.mm115926.vanguard.registry.ModItems.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static standin.Host.*;

import com.mm115926.vanguard.entity.*;
import net.minecraft.client.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class CombatTest {
    final TestWorld w = new TestWorld();
    final Options k = Minecraft.m_91087_().f_91066_;

    /**
     * Spawns a second mecha with no energy at x 4.5 and the given z, so that it sits in the
     * pilot's line of fire.
     */
    MechaEntity target(MechaVariant v, double z) {
        var t = w.mecha(v, 0);
        t.m_6034_(4.5, 64, z);
        return t;
    }

    /**
     * Slot 0 feeds the weapon read by ammo(true) and cooldown(true), and slot 3 the one read by
     * ammo(false).
     */
    static void load(MechaEntity m, int slot, RegistryObject<Item> item) {
        m.inventory().setStackInSlot(slot, new ItemStack(item.get()));
    }

    long count(Class<?> type) {
        return w.level.entities().stream().filter(type::isInstance).count();
    }

    /**
     * Health lost, computed as the maximum minus the current value.
     */
    static float lost(MechaEntity t) {
        return t.m_21233_() - t.m_21223_();
    }

    @Test
    void triggersSpendAndRefuse() {
        var p = w.player;
        var m = w.board(VANGUARD, 100000);
        load(m, 0, MISSILE);
        load(m, 3, CANNON_SLUG);
        // One press and one tick fire the slot-0 weapon: its single missile is spent, the cooldown
        // reads 59 and at least 3500 energy is gone.
        press(k.f_92095_);
        w.tick(1);
        assertEquals(0, m.ammo(true));
        assertEquals(59, m.cooldown(true));
        assertTrue(m.getEnergy() <= 100000 - 3500);
        press(k.f_92096_);
        w.tick(1);
        assertEquals(0, m.ammo(false));
        assertEquals(13, m.cooldown(false));
        // Waiting out the 13-tick cooldown lets the next press reach the empty-ammo check rather
        // than the cooldown.
        w.tick(13);
        press(k.f_92096_);
        w.tick(1);
        assertEquals("Out of ammunition", last(p));
        assertTrue(p.overlays.get(p.overlays.size() - 1));
        load(m, 3, CANNON_SLUG);
        // Leaves only 100 energy, so the refusal moves on from ammo to power once a slug is
        // reloaded.
        m.drain(m.getEnergy() - 100);
        press(k.f_92096_);
        w.tick(1);
        assertEquals("Not enough power", last(p));
        m.receiveEnergy(100000, false);
        // With a gunner aboard and GUNNER_MAY_FIRE toggled, the pilot's press leaves the reloaded
        // slug unspent.
        var g = login(w.level, "gunner");
        g.m_36157_(m, MAIN_HAND);
        m.toggleSetting(GUNNER_MAY_FIRE);
        press(k.f_92096_);
        w.tick(1);
        assertEquals(1, m.ammo(false));
    }

    @Test
    void slugAndMissileHurtStrangers() {
        var m = w.board(VANGUARD, 100000);
        var t = target(VANGUARD, 12);
        load(m, 0, MISSILE);
        load(m, 3, CANNON_SLUG);
        press(k.f_92096_);
        w.tick(8);
        // After 8 ticks the target has lost 11 health and no slug entity is left.
        assertEquals(11, lost(t), 1e-3);
        assertEquals(0, count(CannonSlugEntity.class));
        // A player standing at z 8, between the mecha and the target, is hurt by the missile.
        var s = new ServerPlayer(w.level, "stranger");
        s.m_6034_(4.5, 64, 8);
        w.level.m_7967_(s);
        press(k.f_92095_);
        w.tick(10);
        assertEquals(0, count(MissileEntity.class));
        assertTrue(s.m_21223_() < 20);
    }

    @Test
    void railSlugPiercesEachTargetOnce() {
        var m = w.board(BULWARK, 100000);
        w.player.m_146926_(15);
        // Both targets lie on one line; each losing exactly 42 shows that the slug went through
        // the first and hit each one once.
        var a = target(BULWARK, 14);
        var b = target(BULWARK, 20);
        load(m, 0, RAILGUN_SLUG);
        press(k.f_92095_);
        w.tick(8);
        assertEquals(42, lost(a), 1e-3);
        assertEquals(42, lost(b), 1e-3);
    }

    @Test
    void chainswordComboEndsInSlam() {
        var m = w.board(COLOSSUS, 100000);
        var t = target(BULWARK, 6);
        var r = TestWorld.mechaRenderer();
        // The three presses, 27 ticks apart (1 plus 26), walk the combo: 55 and 62 damage with the
        // swing clips, then 130 with slam.
        float[] dmg = {55, 62, 130};
        String[] clip = {"swing", "swing2", "slam"};
        for (int i = 0; i < 3; i++) {
            // The target is moved back and stopped before each hit, so every strike lands from the
            // same range.
            t.m_6034_(4.5, 64, 6);
            t.m_20334_(0, 0, 0);
            float h = t.m_21223_();
            press(k.f_92095_);
            w.tick(1);
            assertEquals(dmg[i], h - t.m_21223_(), 1e-3);
            r.m_7392_(m, 0, 0, null, null, 0);
            assertEquals("animation.colossus." + clip[i], TestWorld.animation(m, "action"));
            w.tick(26);
        }
    }

    @Test
    void whoMayFire() {
        var m = w.board(COLOSSUS, 0);
        var g = login(w.level, "gunner");
        g.m_36157_(m, MAIN_HAND);
        assertTrue(m.mayFire(w.player) && m.mayFire(g));
        assertFalse(m.mayFire(new ServerPlayer(w.level, "walker")));
        m.toggleSetting(GUNNER_MAY_FIRE);
        assertTrue(m.mayFire(w.player));
    }
}
