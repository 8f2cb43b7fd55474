package net.norteza.inoty2.db;

/**
 * The status bar's colour themes, stored by name and referred to by id. Id 0 is the default.
 */
public enum ColorTheme {
	DEFAULT(0, "default"),
	LIGHT(1, "light"),
	DARK(2, "dark");

	private final int id;
	private final String name;

	ColorTheme(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Null for an unknown id.
	 */
	public static ColorTheme fromId(int id) {
		for (ColorTheme theme : values()) {
			if (theme.id == id) {
				return theme;
			}
		}
		return null;
	}

	/**
	 * Null for an unknown name.
	 */
	public static ColorTheme fromName(String name) {
		for (ColorTheme theme : values()) {
			if (theme.name.equals(name)) {
				return theme;
			}
		}
		return null;
	}
}
