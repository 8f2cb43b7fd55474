package net.norteza.inoty2;

/**
 * How the status bar looks over one activity. colorThemeId is a db.ColorTheme id.
 */
public class ActivityStyle {

	public boolean customized;
	public int backgroundColor;
	public int colorThemeId;
}
