// Starts a ripple buffer from the mask: still water (red 0.5), the mask's brightness in green
// (where the water may move).
#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_texture0;
varying vec2 v_texCoord0;

void main() {
    vec4 mask = texture2D(u_texture0, v_texCoord0);
    gl_FragColor = vec4(0.5, max(mask.r, max(mask.g, mask.b)) * mask.a, 0.0, 1.0);
}
