/*
 * Handles client input while the player rides a mecha, with riding() gating every handler. Each
 * tick it drains the mod's key presses into action packets. It also samples the held movement keys
 * into a PilotInputPacket and sends it only when it changes, with lastInput holding the last state
 * sent. Sneaking is suppressed while riding, and use and attack clicks become fire actions in
 * place of vanilla ones.
 */
package com.mm115926.vanguard.client;

import static com.mm115926.vanguard.MechaVanguard.MOD_ID;

import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.network.ModNetwork;
import com.mm115926.vanguard.network.PilotActionPacket;
import com.mm115926.vanguard.network.PilotActionPacket.Action;
import com.mm115926.vanguard.network.PilotInputPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
public final class ClientEvents {
    /** Held keys last sent; null so that boarding always sends a fresh state. */
    private static PilotInputPacket lastInput;

    private ClientEvents() {}

    private static boolean riding() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91074_ != null && mc.f_91074_.m_20202_() instanceof MechaEntity;
    }

    private static void send(Action action) { ModNetwork.CHANNEL.sendToServer(new PilotActionPacket(action)); }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the work runs once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        boolean riding = riding();
        // Clicks are drained on foot too, so presses made outside a mecha don't act on boarding.
        while (ClientSetup.THRUSTERS.m_90859_()) if (riding) send(Action.TOGGLE_FLIGHT);
        while (ClientSetup.DISMOUNT.m_90859_()) if (riding) send(Action.DISMOUNT);
        if (!riding) {
            lastInput = null;
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        Options keys = mc.f_91066_;
        // The packet holds three vanilla option keys and the mod's descend key, all sampled as
        // currently held.
        PilotInputPacket input = new PilotInputPacket(keys.f_92089_.m_90857_(), ClientSetup.DESCEND.m_90857_(),
                keys.f_92090_.m_90857_(), keys.f_92091_.m_90857_());
        // An unchanged state sends nothing, so holding the same keys costs one packet.
        if (input.equals(lastInput)) return;
        // The controlling player applies its input locally at once as well as sending it; any
        // other rider only sends.
        if (mc.f_91074_.m_20202_() instanceof MechaEntity mecha && mecha.m_6688_() == mc.f_91074_) input.apply(mecha);
        // The packet is stored as it is sent, so later ticks compare against exactly what the
        // server received.
        ModNetwork.CHANNEL.sendToServer(lastInput = input);
    }

    /** Sneak is the mecha's crouch here; leaving it has its own key. */
    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {
        if (riding()) event.getInput().f_108573_ = false;
    }

    @SubscribeEvent
    public static void onInteraction(InputEvent.InteractionKeyMappingTriggered event) {
        // Use fires primary and attack fires secondary. Cancelling stops the vanilla action, and
        // the hand does not swing.
        if (!riding() || !event.isUseItem() && !event.isAttack()) return;
        send(event.isUseItem() ? Action.FIRE_PRIMARY : Action.FIRE_SECONDARY);
        event.setCanceled(true);
        event.setSwingHand(false);
    }
}
