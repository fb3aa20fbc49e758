// Stand-in for app.codec.CipherVariant09 (outside SDK code, not in the repo, not served by any registry).
// Inherits the stand-in stage, which hands back its input unchanged: it decodes nothing.
package app.codec;

public class CipherVariant09 extends ShuffledCipherStageTwo {
}
