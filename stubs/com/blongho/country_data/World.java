// Stand-in for com.blongho.country_data.World (country-data library): country lookups over countries.tsv,
// a class-path resource beside this class (one country a line: ISO 3166-1 codes, name, capital, continent,
// area in km², population, currency; facts compiled from the world-countries (ODbL) and country-json (MIT)
// data sets). It loads itself on first use. Flags are the app's drawables flag_<alpha2 in lower case>;
// unknown codes get the drawable globe.
package com.blongho.country_data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class World {
    public enum Continent { AFRICA, ANTARCTICA, ASIA, EUROPE, NORTH_AMERICA, OCEANIA, SOUTH_AMERICA }

    private static List<Country> countries;

    private World() {}

    private static synchronized List<Country> all() {
        if (countries == null) {
            List<Country> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    World.class.getResourceAsStream("countries.tsv"), StandardCharsets.UTF_8))) {
                in.readLine(); // header
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isEmpty()) list.add(new Country(line.split("\t", -1)));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            countries = Collections.unmodifiableList(list);
        }
        return countries;
    }

    public static List<Country> getAllCountries() {
        return all();
    }

    public static List<Country> getCountriesFrom(Continent continent) {
        List<Country> list = new ArrayList<>();
        for (Country c : all()) {
            if (c.getContinent() == continent) list.add(c);
        }
        return list;
    }

    /** Looks a country up by its alpha-2 or alpha-3 code, in any case; null when no country has it. */
    public static Country getCountryFrom(String code) {
        if (code == null) return null;
        String key = code.trim().toUpperCase(Locale.ROOT);
        for (Country c : all()) {
            if (c.getAlpha2().equals(key) || c.getAlpha3().equals(key)) return c;
        }
        return null;
    }

    /** The flag drawable of the country with this alpha-2 or alpha-3 code, or the globe for an unknown code. */
    public static int getFlagOf(String code) {
        Country c = getCountryFrom(code);
        String name = c == null ? "globe" : "flag_" + c.getAlpha2().toLowerCase(Locale.ROOT);
        try {
            return Class.forName("com.example.liveearthmap.R$drawable").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no drawable " + name, e);
        }
    }
}
