/*
 * Tests piloting: boarding rules, driving and its energy cost, jumping, hovering and thrusters,
 * and the routing of network input packets. Keys are pressed through Host and the world is ticked;
 * last reads the latest message a player received. Each mecha is boarded with w.board at a chosen
 * energy, except one that is ticked directly.
 */
package com.mm115926.vanguard;

import static com.mm115926.vanguard.TestWorld.last;
import static com.mm115926.vanguard.entity.MechaEntity.Setting.*;
import static com.mm115926.vanguard.entity.MechaVariant.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;
import static standin.Host.*;

import com.mm115926.vanguard.client.ClientSetup;
import com.mm115926.vanguard.item.ModuleItem.Kind;
import com.mm115926.vanguard.network.*;
import com.mm115926.vanguard.registry.ModEntities;
import net.minecraft.client.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class PilotTest {
    final TestWorld w = new TestWorld();
    final Options k = Minecraft.m_91087_().f_91066_;

    @Test
    void boarding() {
        var p = w.player;
        var m = w.mecha(COLOSSUS, 1000);
        // Boarding without the full suit is refused; with it the player rides the mecha and
        // becomes its owner.
        p.m_36157_(m, MAIN_HAND);
        assertEquals("You need the full pilot suit to pilot", last(p));
        TestWorld.suit(p);
        p.m_36157_(m, MAIN_HAND);
        assertSame(m, p.m_20202_());
        assertEquals(p.m_20148_(), m.getOwnerId().get());
        var s = login(w.level, "stranger");
        s.m_21008_(OFF_HAND, new ItemStack(Items.f_42497_));
        // A non-owner's off-hand use is refused, while the owner's sets the color to 0xFF0000.
        s.m_36157_(m, OFF_HAND);
        assertEquals("This mecha is not yours", last(s));
        p.m_21008_(OFF_HAND, new ItemStack(Items.f_42497_));
        p.m_36157_(m, OFF_HAND);
        assertEquals(0xFF0000, m.getColor());
        s.m_36157_(m, MAIN_HAND);
        // The stranger, with no suit, boards as gunner.
        assertTrue(m.isGunner(s));
        TestWorld.suit(s);
        p.m_8127_();
        // When the pilot leaves, the mecha has no m_6688_ rider.
        assertNull(m.m_6688_());
        p.m_36157_(m, MAIN_HAND);
        s.m_8127_();
        // After PASSENGER_ANYONE is toggled, the stranger is refused the gunner seat.
        m.toggleSetting(PASSENGER_ANYONE);
        s.m_36157_(m, MAIN_HAND);
        assertEquals("The gunner seat is closed", last(s));
        m.toggleSetting(HOLD_LOCKED);
        // With the hold locked, the flagged interaction is refused and no screen opens.
        s.m_20260_(true);
        s.m_36157_(m, MAIN_HAND);
        assertEquals("The hold is locked", last(s));
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void driving() {
        var m = w.board(VANGUARD, 100000);
        w.player.m_146922_(90);
        press(k.f_92085_);
        w.tick(5);
        // In five ticks the mecha reaches only 30 of the 90 set on the player.
        assertEquals(30, m.m_146908_(), 1e-3);
        assertTrue(m.m_20182_().m_82554_(new net.minecraft.world.phys.Vec3(4.5, 64, 0.5)) > 0.3);
        // Driving costs at least 4 energy per tick over the five ticks.
        assertTrue(m.getEnergy() <= 100000 - 5 * 4);
        press(k.f_92090_);
        w.tick(1);
        assertTrue(m.m_6047_() && m.m_20363_(w.player));
        var dry = w.board(VANGUARD, 0);
        w.tick(5);
        // A mecha with no energy does not move; one with 3 energy is drained to 0 in a single
        // tick.
        assertEquals(4.5, dry.m_20185_(), 1e-9);
        var low = w.board(VANGUARD, 3);
        w.tick(1);
        assertEquals(0, low.getEnergy());
    }

    @Test
    void jumpHoverAndThrusters() {
        var m = w.board(VANGUARD, 100000);
        w.tick(1);
        int e = m.getEnergy();
        press(k.f_92089_);
        w.tick(1);
        // A plain jump lifts the mecha above 64.5 and costs at least 600.
        assertTrue(m.m_20186_() > 64.5 && e - m.getEnergy() >= 600);
        release(k.f_92089_);
        w.tick(1);
        m.installModule(Kind.JETPACK);
        press(k.f_92089_);
        e = m.getEnergy();
        w.tick(1);
        // With the jetpack installed, one tick with the jump key held costs exactly 45 + 1 energy.
        assertEquals(45 + 1, e - m.getEnergy());
        m.installModule(Kind.THRUSTER);
        press(ClientSetup.THRUSTERS);
        w.tick(1);
        assertEquals("Thrusters on", last(w.player));
        double y = m.m_20186_();
        w.tick(3);
        // With thrusters on, the mecha keeps rising; the descend key then turns its vertical
        // motion negative.
        assertTrue(m.flightActive() && m.m_20186_() > y && m.m_20184_().f_82480_ > 0);
        release(k.f_92089_);
        press(ClientSetup.DESCEND);
        w.tick(6);
        assertTrue(m.m_20184_().f_82480_ < 0);
        press(ClientSetup.THRUSTERS);
        w.tick(1);
        assertFalse(m.flightActive());
        assertEquals("Thrusters off", last(w.player));
        var c = ModEntities.MECHA.get().m_20615_(Minecraft.m_91087_().f_91073_);
        c.m_6034_(4.5, 64, 0.5);
        c.installVariant(VANGUARD, 0);
        c.installModule(Kind.JETPACK);
        // 44 energy is one short of the 45 the jetpack takes per tick, so two direct ticks with
        // jump input leave it at 64.
        c.receiveEnergy(44, false);
        w.player.m_20329_(c);
        c.setJumpInput(true);
        for (int i = 0; i < 2; i++) {
            c.m_8119_();
            assertEquals(64, c.m_20186_());
        }
    }

    @Test
    void packetsReachOnlyTheirRider() {
        var m = w.board(COLOSSUS, 100000);
        var ch = ModNetwork.CHANNEL;
        // The pilot's packet sets both flags on the mecha.
        ch.sendToServer(new PilotInputPacket(false, false, true, true));
        assertTrue(m.m_6047_() && m.isSprintingHard());
        var g = login(w.level, "gunner");
        g.m_36157_(m, MAIN_HAND);
        // Sent after the gunner has boarded, this packet leaves the pilot's flags unchanged, and
        // DISMOUNT removes only the gunner.
        ch.sendToServer(new PilotInputPacket(false, false, false, false));
        assertTrue(m.m_6047_() && m.isSprintingHard());
        ch.sendToServer(new PilotActionPacket(PilotActionPacket.Action.DISMOUNT));
        assertFalse(g.m_20159_());
        assertSame(m, w.player.m_20202_());
    }
}
