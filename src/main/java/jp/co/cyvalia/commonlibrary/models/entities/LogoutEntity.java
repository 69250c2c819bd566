/*
 * Logout response with no fields beyond those of VolleyResultEntity.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;

@SuppressWarnings("UnusedDeclaration")
public class LogoutEntity extends VolleyResultEntity implements Serializable {
}
