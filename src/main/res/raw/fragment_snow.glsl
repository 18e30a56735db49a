precision mediump float;
uniform sampler2D u_Texture;
varying float v_Alpha;
void main() {
    gl_FragColor = texture2D(u_Texture, gl_PointCoord) * v_Alpha;
}
