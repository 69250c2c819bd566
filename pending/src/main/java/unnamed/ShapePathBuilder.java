/*
 * Builds a closed outline for a rectangle from the four corner treatments and four edge treatments
 * of a `ShapeAppearanceModel`, writing it into a path the caller supplies. A first pass turns each
 * corner's local shape into device coordinates with a rotate-then-translate matrix. It also
 * derives a matching matrix that starts the next edge where that corner ends. A second pass walks
 * clockwise from the top-right corner, joining each corner to the next by its edge, and unions
 * edges that overlap a corner at the end. Every call rewrites the same scratch fields, so one
 * instance, including the singleton in `InstanceHolder`, serves one build at a time.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

public class ShapePathBuilder {

    //4つの角のパスとその変換設定を格納します
    public final ShapePath[] cornerPaths = new ShapePath[4];
    /**
     * Because `setTranslate` is followed by `preRotate`, a point is first rotated by (index + 1) *
     * 90 degrees about the origin and then moved to the corner's rectangle vertex.
     */
    public final Matrix[] cornerTransforms = new Matrix[4];
    /**
     * Uses the same rotation as its corner, translated to that corner's mapped end point. An edge
     * drawn along its local +x axis therefore starts where the corner stops: with 90 degrees for
     * index 0, +x turns downward along the right side.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];

    /**
     * Holds the vertex of the corner being placed and is rewritten on each turn of the first loop.
     */
    public final PointF tempPoint = new PointF();
    /**
     * Collects edges that overlap a corner, kept apart from the main outline and unioned into it
     * after both paths close.
     */
    public final Path edgePath = new Path();
    /**
     * The bounds rectangle as a clockwise path, rebuilt on each call.
     */
    public final Path boundsPath = new Path();
    /**
     * Receives each edge treatment's output and is reset before every edge.
     */
    public final ShapePath tempEdge = new ShapePath();

    /**
     * Two-slot x,y buffers for `Matrix.mapPoints`, which overwrites its input with the mapped
     * point.
     */
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path edgePathTemp = new Path();
    public final Path cornerPathTemp = new Path();
    /**
     * When false, every edge is appended straight to the output path and no intersection test
     * runs.
     */
    public boolean edgeIntersectionEnabled = true;

    /**
     * The final arrays start with null slots, so each slot needs its own path and matrix before
     * `buildPathWithCallback` can reset or fill it.
     */
    public ShapePathBuilder() {
        for (int i = 0; i < 4; ++i) {
            cornerPaths[i] = new ShapePath();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Checks whether an edge path, already in device coordinates, overlaps the corner at
     * `edgeIndex`. `Path.op` needs API 19, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public final boolean intersectsCorner(Path edgePath, int edgeIndex) {
        // Rebuilds the corner in device coordinates from its stored local path and matrix, so both
        // operands share one space. `cornerPaths` and `cornerTransforms` must already hold this
        // build's values.
        cornerPathTemp.reset();
        cornerPaths[edgeIndex].applyToPath(
                cornerTransforms[edgeIndex], cornerPathTemp);
        RectF bounds = new RectF();
        edgePath.computeBounds(bounds, true);
        cornerPathTemp.computeBounds(bounds, true);
        // `op` replaces the caller's path with the intersection, so the path passed in is changed
        // as a side effect.
        edgePath.op(cornerPathTemp, Path.Op.INTERSECT);
        edgePath.computeBounds(bounds, true);
        return !bounds.isEmpty() || bounds.width() > 1.0F && bounds.height() > 1.0F;
    }

    /**
     * Same build as `buildPathWithCallback`, but with no callback, so no per-corner or per-edge
     * operations are recorded.
     */
    public void buildPath(
            ShapeAppearanceModel shapeAppearanceModel,
            float interpolation,
            RectF bounds,
            @NonNull Path path) {
        buildPathWithCallback(shapeAppearanceModel, interpolation, bounds, null, path);
    }

    /**
     * The caller owns `path`, which is cleared and then refilled. When `operation` is non-null, it
     * also receives copies of each corner's and edge's operations and transforms.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void buildPathWithCallback(
            ShapeAppearanceModel shapeAppearanceModel,
            float interpolation,
            RectF bounds,
            PathCallback operation,
            @NonNull Path path) {

        // `rewind` empties each path while keeping its storage, so the result never carries
        // contours from an earlier call.
        path.rewind();
        edgePath.rewind();
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);
        //4つのコーナーの設定を行います
        for (int counter = 0; counter < 4; counter++) {
            // 角における形状のプロパティを取得
            CornerSize corner;
            //0＝右上、1＝右下、2＝左下、3＝左上の順です。
            CornerTreatment cornerTreatment;
            switch (counter) {
                case 1:
                    corner = shapeAppearanceModel.bottomRightCornerSize;
                    cornerTreatment = shapeAppearanceModel.bottomRightCorner;
                    break;
                case 2:
                    corner = shapeAppearanceModel.bottomLeftCornerSize;
                    cornerTreatment = shapeAppearanceModel.bottomLeftCorner;
                    break;
                case 3:
                    corner = shapeAppearanceModel.topLeftCornerSize;
                    cornerTreatment = shapeAppearanceModel.topLeftCorner;
                    break;
                case 0:
                default:
                    corner = shapeAppearanceModel.topRightCornerSize;
                    cornerTreatment = shapeAppearanceModel.topRightCorner;
                    break;
            }

            // 角のShapeのパスとTransformationの取得
            cornerTreatment.getCornerPath(
                    cornerPaths[counter],
                    90.0F,
                    interpolation,
                    corner.getCornerSize(bounds));
            // Index 0 gives 90 degrees, 1 gives 180, 2 gives 270 and 3 gives 360, so each corner's
            // shape turns a further quarter clockwise.
            float edgeAngle = (float) ((counter + 1) * 90);
            cornerTransforms[counter].reset();

            switch (counter) {
                case 1:
                    tempPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    tempPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    tempPoint.set(bounds.left, bounds.top);
                    break;
                case 0:
                default:
                    tempPoint.set(bounds.right, bounds.top);
            }
            //角の頂点へtranslateし
            cornerTransforms[counter].setTranslate(tempPoint.x, tempPoint.y);
            //角の位置に応じて回転します。
            cornerTransforms[counter].preRotate(edgeAngle);
            //角の終点を辺の始点とする変換を設定します。
            tempPoints[0] = cornerPaths[counter].endX;
            tempPoints[1] = cornerPaths[counter].endY;
            cornerTransforms[counter].mapPoints(tempPoints);
            // The edge matrix is built from the corner's end point mapped into device coordinates
            // in the lines above.
            edgeTransforms[counter].reset();
            Matrix edgeTransform = edgeTransforms[counter];
            float[] endPoint = tempPoints;
            edgeTransform.setTranslate(endPoint[0], endPoint[1]);
            edgeTransforms[counter].preRotate(edgeAngle);
        }

        // This pass needs every corner's matrix, because each edge measures to the next corner's
        // start; that is why the first loop must finish before this one begins.
        int counter;
        int nextCounter;
        //線の設定を行います
        for (counter = 0; counter < 4; ++counter) {
            tempPoints[0] = cornerPaths[counter].startX;
            tempPoints[1] = cornerPaths[counter].startY;
            cornerTransforms[counter].mapPoints(tempPoints);
            //パスを移動します。変換を使用して、コーナーの始点の位置を合わせます。
            if (counter == 0) {
                // The top-right corner opens the contour. Each later corner is joined by a
                // straight line from where the previous edge ended.
                path.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }

            cornerPaths[counter].applyToPath(cornerTransforms[counter], path);

            if (operation != null) {
                // `operation` must be a `ShapeOperationOwner.ShapeOperationHolder`; any other
                // `PathCallback` fails this cast.
                ShapeOperationOwner.ShapeOperationHolder cornerHolder = (ShapeOperationOwner.ShapeOperationHolder) operation;
                ShapePath leftCenterBevelPath = cornerPaths[counter];
                Matrix constructedBevelTransformation = cornerTransforms[counter];
                // Bits 0 to 3 track corners and bits 4 to 7 track edges; each bit is cleared once
                // its operation is stored.
                cornerHolder.owner.operationBits.set(counter, false);
                ShapePath.PathOperation[] operations = cornerHolder.owner.cornerOperations;
                // Appends the constant operation before the snapshot below, so the stored list
                // includes it.
                leftCenterBevelPath.addConstantOperation(leftCenterBevelPath.endAngle);
                // The matrix and list are copied because `cornerTransforms` and the shape paths
                // are reused by the next corner and the next call.
                Matrix transform = new Matrix(constructedBevelTransformation);
                ArrayList pathOps = new ArrayList(leftCenterBevelPath.operations);
                operations[counter] = new ShapePathOperation(leftCenterBevelPath, pathOps, transform);
            }

            nextCounter = counter + 1;
            // Wraps from 3 back to 0, so the top edge ends at the top-right corner.
            int nextCornerIndex = nextCounter % 4;
            tempPoints[0] = cornerPaths[counter].endX;
            tempPoints[1] = cornerPaths[counter].endY;
            cornerTransforms[counter].mapPoints(tempPoints);
            tempPoints2[0] = cornerPaths[nextCornerIndex].startX;
            tempPoints2[1] = cornerPaths[nextCornerIndex].startY;
            cornerTransforms[nextCornerIndex].mapPoints(tempPoints2);
            // Gap between this corner's end and the next corner's start, less 0.001. For example,
            // ends at (100, 10) and (100, 190) give 180 - 0.001 = 179.999.
            float edgeLength = (float) Math.hypot(
                    tempPoints[0] - tempPoints2[0],
                    tempPoints[1] - tempPoints2[1]) - 0.001F;
            // Clamps to zero so that overlapping corners never produce a negative length.
            edgeLength = Math.max(edgeLength, 0.0F);
            tempPoints[0] = cornerPaths[counter].endX;
            tempPoints[1] = cornerPaths[counter].endY;
            cornerTransforms[counter].mapPoints(tempPoints);

            //Handle edges.
            float centerDistance;
            // Indices 0 and 2 are the right and left edges, which run vertically, so the distance
            // is measured along y. For example, bounds from 0 to 200 in height with the corner
            // ending at y = 10 give |100 - 10| = 90.
            if (counter != 1 && counter != 3) {
                centerDistance = Math.abs(bounds.centerY() - tempPoints[1]);
            } else {
                centerDistance = Math.abs(bounds.centerX() - tempPoints[0]);
            }

            // Clears the previous edge so that `getEdgePath` starts from the local origin.
            tempEdge.reset(0.0F, 0.0F);
            EdgeTreatment edgeTreatment;
            switch (counter) {
                case 1:
                    edgeTreatment = shapeAppearanceModel.bottomEdge;
                    break;
                case 2:
                    edgeTreatment = shapeAppearanceModel.leftEdge;
                    break;
                case 3:
                    edgeTreatment = shapeAppearanceModel.topEdge;
                    break;
                case 0:
                default:
                    edgeTreatment = shapeAppearanceModel.rightEdge;
            }

            // Each edge is built in local coordinates along +x, with `edgeLength` and
            // `centerDistance` as inputs, and is placed later by `edgeTransforms`.
            edgeTreatment.getEdgePath(edgeLength, centerDistance, interpolation, tempEdge);
            edgePathTemp.reset();
            // Builds the placed edge into `edgePathTemp` only for the overlap tests below, leaving
            // the output path untouched.
            tempEdge.applyToPath(edgeTransforms[counter], edgePathTemp);
            // The checks short-circuit: `forceIntersection` skips both tests, and the next corner
            // is tested only if this corner shows no overlap.
            if (edgeIntersectionEnabled
                    && (edgeTreatment.forceIntersection()
                    || intersectsCorner(edgePathTemp, counter)
                    || intersectsCorner(edgePathTemp, nextCornerIndex))) {
                edgePathTemp.op(edgePathTemp, boundsPath, Path.Op.DIFFERENCE);
                tempPoints[0] = tempEdge.startX;
                tempPoints[1] = tempEdge.startY;
                edgeTransforms[counter].mapPoints(tempPoints);
                // Starts a new contour at the mapped edge start, so each overlapping edge is a
                // separate piece of `edgePath`.
                edgePath.moveTo(tempPoints[0], tempPoints[1]);
                tempEdge.applyToPath(edgeTransforms[counter], edgePath);
            } else {
                // Without overlap, the edge continues the main contour from the corner's end
                // point.
                tempEdge.applyToPath(edgeTransforms[counter], path);
            }

            if (operation != null) {
                ShapeOperationOwner.ShapeOperationHolder cornerHolder = (ShapeOperationOwner.ShapeOperationHolder) operation;
                ShapePath leftCenterBevelPath = tempEdge;
                Matrix constructedBevelTransformation = edgeTransforms[counter];
                // Edge bits sit four above the corner bits, so edge `counter` uses bit `counter +
                // 4`.
                cornerHolder.owner.operationBits.set(counter + 4, false);
                ShapePath.PathOperation[] operations = cornerHolder.owner.edgeOperations;
                leftCenterBevelPath.addConstantOperation(leftCenterBevelPath.endAngle);
                Matrix transform = new Matrix(constructedBevelTransformation);
                ArrayList pathOps = new ArrayList(leftCenterBevelPath.operations);
                operations[counter] = new ShapePathOperation(leftCenterBevelPath, pathOps, transform);
            }
        }

        // Both paths are closed before the union, so `op` works on whole shapes.
        path.close();
        edgePath.close();
        if (!edgePath.isEmpty()) {
            // The union merges the overlapping edges into the outline; it runs only if an edge
            // took that branch.
            path.op(edgePath, Path.Op.UNION);
        }

    }

    /**
     * Has no methods; `buildPathWithCallback` casts any non-null instance to
     * `ShapeOperationOwner.ShapeOperationHolder`.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public interface PathCallback {
    }

    /**
     * The holder class creates the shared instance on first access to `INSTANCE`, and every user
     * of it shares its scratch state.
     */
    public static class InstanceHolder {
        public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }

}
