// Stand-in for Glide's RequestOptions under its obfuscated name.
package d.d.a.p;

/**
 * Unlike Glide's RequestOptions, this stub has none of its static factory methods.
 */
public final class e_2 extends a<e_2> {
}
