precision mediump float;
uniform sampler2D uTexture;
uniform sampler2D uMask;
uniform vec2 uOffset;
varying vec2 vTexCoords;
void main() {
    // the white parts of the mask follow the tilt by uOffset
    float weight = texture2D(uMask, vTexCoords).r;
    gl_FragColor = texture2D(uTexture, vTexCoords - uOffset * weight);
}
