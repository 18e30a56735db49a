// One step of the ripples (the wave equation on the buffer's grid): the new height is half the
// sum of the current neighbours less the previous height, slowly damped; a touch (point.z 1) lifts
// the water around point; the mask (green) holds the water still where it is dark.
#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_texture0;
uniform sampler2D u_texture1;
uniform vec2 size;
uniform float time;
uniform vec3 point;
varying vec2 v_texCoord0;
varying vec2 v_texCoord1;

void main() {
    vec2 step = 1.0 / size;
    vec4 current = texture2D(u_texture1, v_texCoord1);
    float neighbours = texture2D(u_texture1, v_texCoord1 + vec2(step.x, 0.0)).r
            + texture2D(u_texture1, v_texCoord1 - vec2(step.x, 0.0)).r
            + texture2D(u_texture1, v_texCoord1 + vec2(0.0, step.y)).r
            + texture2D(u_texture1, v_texCoord1 - vec2(0.0, step.y)).r - 2.0;
    float previous = texture2D(u_texture0, v_texCoord0).r - 0.5;
    float height = (neighbours * 0.5 - previous) * 0.985;
    if (point.z > 0.0 && distance(gl_FragCoord.xy, point.xy) < 6.0) {
        height = -0.4;
    }
    height *= current.g;
    gl_FragColor = vec4(clamp(height + 0.5, 0.0, 1.0), current.g, 0.0, 1.0);
}
