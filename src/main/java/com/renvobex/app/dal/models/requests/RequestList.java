package com.renvobex.app.dal.models.requests;

/**
 * <p> {@link Request} For List </p>
 */
public class RequestList extends Request
{

	/**
	 * Every subclass is a list request and supplies a list type.
	 */
	@Override
	public boolean isList ()
	{
		return true;
	}
}
