// Stand-in for an AndroidX type held by ConfigHolder (renamed): a type only.
package u3;

public interface m0_2 {
}
