/*
 * Adds nothing to ApiResultEntity and serves as the shared base type that the result entities here
 * extend.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

public class VolleyResultEntity extends ApiResultEntity {

}
