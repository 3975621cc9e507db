/* Stand-in for the Lottie renderer's native library (libjlottie). The main activity loads it in its static
 * block; the renderer itself is not rebuilt here (see stubs/com/aghajari/axrlottie), so this
 * library only has to exist and load on this machine's processor. */
int jlottie_standin_loaded(void) { return 1; }
