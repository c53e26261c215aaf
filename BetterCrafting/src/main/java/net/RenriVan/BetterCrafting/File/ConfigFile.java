/*
 * Declares an empty class with no fields or methods.
 */
package net.RenriVan.BetterCrafting.File;

public class ConfigFile {
}
