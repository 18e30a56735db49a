// Draws the background (unit 1) moved by the slope of the ripples (unit 0, height in red).
#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_texture0;
uniform sampler2D u_texture1;
uniform vec2 size;
varying vec2 v_texCoord0;
varying vec2 v_texCoord1;

void main() {
    vec2 step = 1.0 / size;
    float dx = texture2D(u_texture0, v_texCoord0 + vec2(step.x, 0.0)).r - texture2D(u_texture0, v_texCoord0 - vec2(step.x, 0.0)).r;
    float dy = texture2D(u_texture0, v_texCoord0 + vec2(0.0, step.y)).r - texture2D(u_texture0, v_texCoord0 - vec2(0.0, step.y)).r;
    gl_FragColor = texture2D(u_texture1, v_texCoord1 + vec2(dx, dy) * 0.1);
}
