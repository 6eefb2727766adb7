/*
 * Groups radio buttons and records their placement and checked-state changes as operations queued
 * on the owning document's operations list. Each add method sets the button's group to this group,
 * queues an AddRadioButtonOperation, then appends the button to the local list. The page-less
 * overloads all funnel into the seven-argument form, which requires a parent form. Error texts are
 * built once by the static initializer.
 */
package com.torletix;

import java.util.ArrayList;

public class PdfFormRadioButtonsGroup extends PdfFormField {
	ArrayList<PdfFormRadioButton> radioButtons = new ArrayList<PdfFormRadioButton>();
	private static final String[] errorMessages;

	public PdfFormRadioButtonsGroup() {
		fieldType = FormFieldType.RadioButtonsGroup;
	}

	public void addRadioButton(PdfPage page, PdfFormRadioButton radioButton) {
		radioButton.group = this;

		// Reaches the document through the page, so no parent form is needed; passes false and
		// fixed default placement values.
		page.parentDocument().operations.add(new AddRadioButtonOperation(this, page.parentDocument(), page, radioButton, false, 0f, false, true, 0f, false, true));

		radioButtons.add(radioButton);
	}

	public void addRadioButton(PdfFormRadioButton radioButton) throws Exception {
		addRadioButton(radioButton, 0f, 0f);
	}

	public void addRadioButton(PdfFormRadioButton radioButton, float top) throws Exception {
		addRadioButton(radioButton, 0f, top);
	}

	public void addRadioButton(PdfFormRadioButton radioButton, float left, float top) throws Exception {
		// Both offsets count as distances, and relocation on a new page and form printing mode are
		// enabled.
		addRadioButton(radioButton, left, true, top, true);
	}

	public void addRadioButton(PdfFormRadioButton radioButton, float left, boolean isLeftDistance, float top, boolean isTopDistance) throws Exception {
		addRadioButton(radioButton, left, isLeftDistance, true, top, isTopDistance, true);
	}

	public void addRadioButton(PdfFormRadioButton radioButton, float left, boolean isLeftDistance, boolean canRelocateOnNewPage, float top, boolean isTopDistance, boolean useFormPrintingMode)
			throws Exception {
		// Without a parent form there is no document to queue on, so the first error message is
		// thrown.
		if (parentForm() == null)
			throw new Exception(errorMessages[0]);

		radioButton.group = this;
		// Passes a null page with true, unlike the page overload.
		parentForm().parentDocument().operations.add(new AddRadioButtonOperation(this, parentForm().parentDocument(), null, radioButton, true, left, isLeftDistance, canRelocateOnNewPage, top,
				isTopDistance, useFormPrintingMode));

		radioButtons.add(radioButton);
	}

	public void setCheckedRadioButton(PdfFormRadioButton radioButton) throws Exception {
		if (parentForm() == null)
			throw new Exception(errorMessages[1]);

		// Only queues the change; the group's own list stays untouched.
		parentForm().parentDocument().operations.add(new SetCheckedRadioButtonOperation(this, radioButton));
	}
	static {
		String[] decoded = new String[2];

		// each character is XORed with a rotating five-value key
		char[] firstChars = "".toCharArray();
		int k = 0;
		while (k < firstChars.length) {
			// The key cycles on k % 5, e.g. index 7 gives 7 % 5 = 2, so 113.
			firstChars[k] = (char) (firstChars[k] ^ (k % 5 == 0 ? 118 : k % 5 == 1 ? 39 : k % 5 == 2 ? 113 : k % 5 == 3 ? 32 : 125));
			k++;
		}
		decoded[0] = new String(firstChars).intern();

		char[] secondChars = "".toCharArray();
		int m = 0;
		while (m < secondChars.length) {
			secondChars[m] = (char) (secondChars[m] ^ (m % 5 == 0 ? 118 : m % 5 == 1 ? 39 : m % 5 == 2 ? 113 : m % 5 == 3 ? 32 : 125));
			m++;
		}
		decoded[1] = new String(secondChars).intern();

		errorMessages = decoded;
	}
}
