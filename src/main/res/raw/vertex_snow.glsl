uniform mat4 uMVPMatrix;
attribute vec3 a_Position;
attribute float a_Scale;
attribute float a_Alpha;
varying float v_Alpha;
void main() {
    v_Alpha = a_Alpha;
    gl_Position = uMVPMatrix * vec4(a_Position, 1.0);
    gl_PointSize = a_Scale;
}
