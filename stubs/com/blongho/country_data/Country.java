// Stand-in for com.blongho.country_data.Country (country-data library): one row of countries.tsv.
package com.blongho.country_data;

/**
 * World builds each instance from one tab-split countries.tsv line, read in field order; a missing
 * ninth column leaves the currency symbol empty.
 */
public class Country {
    private final String alpha2, alpha3, name, capital;
    private final World.Continent continent;
    private final double area;
    private final long population;
    private final Currency currency;

    Country(String[] f) {
        alpha2 = f[0];
        alpha3 = f[1];
        name = f[2];
        capital = f[3];
        continent = World.Continent.valueOf(f[4]);
        area = Double.parseDouble(f[5]);
        population = Long.parseLong(f[6]);
        currency = new Currency(f[7], f.length > 8 ? f[8] : "");
    }

    public String getAlpha2() { return alpha2; }

    public String getAlpha3() { return alpha3; }

    public String getName() { return name; }

    public String getCapital() { return capital; }

    public World.Continent getContinent() { return continent; }

    /** Square kilometres. */
    public double getArea() { return area; }

    public long getPopulation() { return population; }

    public Currency getCurrency() { return currency; }

    @Override
    public String toString() { return name + " (" + alpha2 + ")"; }
}
