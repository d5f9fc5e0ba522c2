// Stand-in for Minecraft 1.20.1.
package com.mojang.blaze3d.vertex;
import java.util.*;
public class PoseStack {
	private final Deque<float[]> stack = new ArrayDeque<>(java.util.List.of(new float[] { 0, 0, 1, 1 }));
	public void m_85836_() { stack.push(stack.peek().clone()); }
	public void m_85849_() { if (stack.size() == 1) throw new IllegalStateException("Pose stack underflow"); stack.pop(); }
	/**
	 * Z is ignored here; Minecraft's PoseStack keeps full 3D matrices.
	 */
	public void m_252880_(float x, float y, float z) { float[] p = stack.peek(); p[0] += p[2] * x; p[1] += p[3] * y; }
	public void m_85841_(float x, float y, float z) { stack.peek()[2] *= x; stack.peek()[3] *= y; }
	public float x(float x) { return stack.peek()[0] + stack.peek()[2] * x; }
	public float y(float y) { return stack.peek()[1] + stack.peek()[3] * y; }
}
