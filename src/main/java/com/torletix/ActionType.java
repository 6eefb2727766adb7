package com.torletix;

/**
 * The kind of a PDF action
 */
enum ActionType {
	/**
	 * Package-private, so only code of this package can name these kinds.
	 */
	GoTo,
	JavaScript,
	SubmitForm,
	ResetForm
}
