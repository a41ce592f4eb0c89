/*
 * Builds a Java 3D scene branch showing a flat six-pointed star that turns without end about the y
 * axis. The star is made of an upward and a downward triangle laid over each other. The
 * constructor asks getEstrella for the star geometry and places it under a writable TransformGroup
 * driven by a RotationInterpolator. It adds a directional and an ambient light to that same group
 * and stores the result in triBG. Each shape gets its own Appearance from createAppearance, and
 * callers construct the object and then take the finished branch from getBG.
 */
package about;

import javax.media.j3d.Alpha;
import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TriangleStripArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Holds one prebuilt scene branch. All the assembly happens in the constructor, so the branch is
 * complete as soon as the object exists.
 */
public class triangulo {
        
    /**
     * Root of the branch handed out by getBG. It is created with the instance, filled once by the
     * constructor, and the same object is returned on every call.
     */
    private BranchGroup triBG = new BranchGroup();

    /**
     * Assembles the branch in this order: the star under objSpin, the rotator that animates
     * objSpin, the two lights, and finally objSpin under triBG. Nothing here is attached to a live
     * universe yet, so capabilities can still be set.
     */
    public triangulo(){        

        TransformGroup objSpin = new TransformGroup();
        // The interpolator rewrites this group's transform on every frame once the scene is live.
        // Without this capability, Java 3D refuses those writes after the branch goes live.
        objSpin.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);        
        // The star spans x 0.1 to 0.5, off the rotation axis at x 0. As objSpin turns, the star
        // therefore sweeps around the axis instead of spinning in place.
        objSpin.addChild(this.getEstrella());

        // Identity transform, so the interpolator rotates about the plain y axis of objSpin's own
        // frame.
        Transform3D yAxis = new Transform3D();
        // A loop count of -1 repeats the alpha forever. Each cycle ramps from 0 to 1 over 5000 ms,
        // so one full turn takes five seconds.
        Alpha rotationAlpha = new Alpha(-1, 5000);
        // The angle runs from 2π at alpha 0 down to 0 at alpha 1, so the star turns in the
        // negative direction about y. Since 2π and 0 are the same pose, the restart at each cycle
        // shows no jump.
        RotationInterpolator rotator =
           new RotationInterpolator(rotationAlpha, objSpin, yAxis, (float) Math.PI*2.0f, 0.0f);

       // The default sphere is centred on the origin with radius 1, and the rotator and both
       // lights share it.
       BoundingSphere bounds = new BoundingSphere();
       // The interpolator runs only while these bounds intersect the viewer's activation region.
       // If the view moves outside them, the star stops turning.
       rotator.setSchedulingBounds(bounds);
       // The rotator sits inside the group it animates, so its bounds are rotated too. A sphere
       // centred on the origin, turned about an axis through the origin, stays the same sphere, so
       // the region never changes.
       objSpin.addChild(rotator);

       // Because this light is a child of objSpin, its direction is given in objSpin's frame and
       // turns with the star rather than staying fixed in the world.
       DirectionalLight lightD = new DirectionalLight();
       lightD.setInfluencingBounds(bounds);
       lightD.setDirection(new Vector3f(0.0f, 0.0f, -1.0f));
       // Grey at 72 percent on each channel.
       lightD.setColor(new Color3f(0.72f, 0.72f, 0.72f));
       objSpin.addChild(lightD);

       // Ambient light with its default colour and the same origin-centred bounds. Ambient light
       // has no direction, so being under the rotating group changes nothing for it.
       AmbientLight lightA = new AmbientLight();
       lightA.setInfluencingBounds(bounds);
       objSpin.addChild(lightA);

        // objSpin is added last, so triBG receives the whole finished subtree as one child.
        triBG.addChild(objSpin);
    }

    /**
     * Returns the same branch on every call. A Java 3D node may have only one parent, so the
     * caller should attach it in one place only.
     */
    public BranchGroup getBG(){
        return triBG;
        
    }
    
    /**
     * Builds a fresh, unattached star branch of 22 Shape3D nodes: 11 slices of the upward triangle
     * and 11 of the downward one. The slices are stacked at z 0.00 to 0.10 in 0.01 steps, so the
     * flat star reads as a thin slab. The constructor calls this once, and each further call
     * yields new, separate nodes.
     */
    public BranchGroup getEstrella() {
        
        // Red 0.89, green 0.79 and blue 0 give a gold-yellow, whatever the variable name says.
        // Every vertex of every slice uses this colour.
        Color3f blue = new Color3f((float)0.89, (float)0.79, (float)0);
        BranchGroup estrella = new BranchGroup();
        // One strip of 5 vertices, each with a position and an RGB colour; the strip count {5}
        // must match the vertex count. A strip of n vertices yields n minus 2 triangles, here 3.
        TriangleStripArray geom1 = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        // The points are A(0.5,0.1), B(0.1,0.1), C(0.3,0.4), A, B, giving triangles ABC, BCA and
        // CAB. All three cover the same upward triangle with base 0.4 and height 0.3. A strip
        // flips winding on each successive triangle, so the middle one faces opposite to the other
        // two. With the default back-face culling, the triangle therefore stays visible from both
        // sides as it turns.
        geom1.setCoordinate(0, new Point3f(0.5f,0.1f,0.f));
        geom1.setCoordinate(1, new Point3f(0.1f,0.1f,0.f));
        geom1.setCoordinate(2, new Point3f(0.3f,0.4f,0.f));
        geom1.setCoordinate(3, new Point3f(0.5f,0.1f,0.f));
        geom1.setCoordinate(4, new Point3f(0.1f,0.1f,0.f));        
        // All five vertex colours are the same, so each slice renders as one solid colour.
        geom1.setColor(0, blue);
        geom1.setColor(1, blue);
        geom1.setColor(2, blue);
        geom1.setColor(3, blue);
        geom1.setColor(4, blue);
        // Each slice gets its own new Appearance from createAppearance rather than sharing one.
        Shape3D objeto1 = new Shape3D(geom1, this.createAppearance());

        TriangleStripArray geom1a = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        // Same triangle moved to z 0.1, the far face of the slab. The upper slices are listed out
        // of z order, but together the eleven cover every 0.01 step from 0.00 to 0.10.
        geom1a.setCoordinate(0, new Point3f(0.5f,0.1f,0.1f));
        geom1a.setCoordinate(1, new Point3f(0.1f,0.1f,0.1f));
        geom1a.setCoordinate(2, new Point3f(0.3f,0.4f,0.1f));
        geom1a.setCoordinate(3, new Point3f(0.5f,0.1f,0.1f));
        geom1a.setCoordinate(4, new Point3f(0.1f,0.1f,0.1f));        
        geom1a.setColor(0, blue);
        geom1a.setColor(1, blue);
        geom1a.setColor(2, blue);
        geom1a.setColor(3, blue);
        geom1a.setColor(4, blue);
        Shape3D objeto1a = new Shape3D(geom1a, this.createAppearance());

        TriangleStripArray geom1b = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom1b.setCoordinate(0, new Point3f(0.5f,0.1f,0.05f));
        geom1b.setCoordinate(1, new Point3f(0.1f,0.1f,0.05f));
        geom1b.setCoordinate(2, new Point3f(0.3f,0.4f,0.05f));
        geom1b.setCoordinate(3, new Point3f(0.5f,0.1f,0.05f));
        geom1b.setCoordinate(4, new Point3f(0.1f,0.1f,0.05f));        
        geom1b.setColor(0, blue);
        geom1b.setColor(1, blue);
        geom1b.setColor(2, blue);
        geom1b.setColor(3, blue);
        geom1b.setColor(4, blue);
        Shape3D objeto1b = new Shape3D(geom1b, this.createAppearance());

        TriangleStripArray geom1c = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom1c.setCoordinate(0, new Point3f(0.5f,0.1f,0.01f));
        geom1c.setCoordinate(1, new Point3f(0.1f,0.1f,0.01f));
        geom1c.setCoordinate(2, new Point3f(0.3f,0.4f,0.01f));
        geom1c.setCoordinate(3, new Point3f(0.5f,0.1f,0.01f));
        geom1c.setCoordinate(4, new Point3f(0.1f,0.1f,0.01f));        
        geom1c.setColor(0, blue);
        geom1c.setColor(1, blue);
        geom1c.setColor(2, blue);
        geom1c.setColor(3, blue);
        geom1c.setColor(4, blue);
        Shape3D objeto1c = new Shape3D(geom1c, this.createAppearance());

        TriangleStripArray geom1d = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom1d.setCoordinate(0, new Point3f(0.5f,0.1f,0.02f));
        geom1d.setCoordinate(1, new Point3f(0.1f,0.1f,0.02f));
        geom1d.setCoordinate(2, new Point3f(0.3f,0.4f,0.02f));
        geom1d.setCoordinate(3, new Point3f(0.5f,0.1f,0.02f));
        geom1d.setCoordinate(4, new Point3f(0.1f,0.1f,0.02f));        
        geom1d.setColor(0, blue);
        geom1d.setColor(1, blue);
        geom1d.setColor(2, blue);
        geom1d.setColor(3, blue);
        geom1d.setColor(4, blue);
        Shape3D objeto1d = new Shape3D(geom1d, this.createAppearance());

        TriangleStripArray geom1e = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom1e.setCoordinate(0, new Point3f(0.5f,0.1f,0.03f));
        geom1e.setCoordinate(1, new Point3f(0.1f,0.1f,0.03f));
        geom1e.setCoordinate(2, new Point3f(0.3f,0.4f,0.03f));
        geom1e.setCoordinate(3, new Point3f(0.5f,0.1f,0.03f));
        geom1e.setCoordinate(4, new Point3f(0.1f,0.1f,0.03f));        
        geom1e.setColor(0, blue);
        geom1e.setColor(1, blue);
        geom1e.setColor(2, blue);
        geom1e.setColor(3, blue);
        geom1e.setColor(4, blue);
        Shape3D objeto1e = new Shape3D(geom1e, this.createAppearance());

        TriangleStripArray geom1f = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom1f.setCoordinate(0, new Point3f(0.5f,0.1f,0.04f));
        geom1f.setCoordinate(1, new Point3f(0.1f,0.1f,0.04f));
        geom1f.setCoordinate(2, new Point3f(0.3f,0.4f,0.04f));
        geom1f.setCoordinate(3, new Point3f(0.5f,0.1f,0.04f));
        geom1f.setCoordinate(4, new Point3f(0.1f,0.1f,0.04f));        
        geom1f.setColor(0, blue);
        geom1f.setColor(1, blue);
        geom1f.setColor(2, blue);
        geom1f.setColor(3, blue);
        geom1f.setColor(4, blue);
        Shape3D objeto1f = new Shape3D(geom1f, this.createAppearance());

        TriangleStripArray geom1g = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom1g.setCoordinate(0, new Point3f(0.5f,0.1f,0.06f));
        geom1g.setCoordinate(1, new Point3f(0.1f,0.1f,0.06f));
        geom1g.setCoordinate(2, new Point3f(0.3f,0.4f,0.06f));
        geom1g.setCoordinate(3, new Point3f(0.5f,0.1f,0.06f));
        geom1g.setCoordinate(4, new Point3f(0.1f,0.1f,0.06f));        
        geom1g.setColor(0, blue);
        geom1g.setColor(1, blue);
        geom1g.setColor(2, blue);
        geom1g.setColor(3, blue);
        geom1g.setColor(4, blue);
        Shape3D objeto1g = new Shape3D(geom1g, this.createAppearance());

        TriangleStripArray geom1h = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom1h.setCoordinate(0, new Point3f(0.5f,0.1f,0.07f));
        geom1h.setCoordinate(1, new Point3f(0.1f,0.1f,0.07f));
        geom1h.setCoordinate(2, new Point3f(0.3f,0.4f,0.07f));
        geom1h.setCoordinate(3, new Point3f(0.5f,0.1f,0.07f));
        geom1h.setCoordinate(4, new Point3f(0.1f,0.1f,0.07f));        
        geom1h.setColor(0, blue);
        geom1h.setColor(1, blue);
        geom1h.setColor(2, blue);
        geom1h.setColor(3, blue);
        geom1h.setColor(4, blue);
        Shape3D objeto1h = new Shape3D(geom1h, this.createAppearance());

        TriangleStripArray geom1i = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom1i.setCoordinate(0, new Point3f(0.5f,0.1f,0.08f));
        geom1i.setCoordinate(1, new Point3f(0.1f,0.1f,0.08f));
        geom1i.setCoordinate(2, new Point3f(0.3f,0.4f,0.08f));
        geom1i.setCoordinate(3, new Point3f(0.5f,0.1f,0.08f));
        geom1i.setCoordinate(4, new Point3f(0.1f,0.1f,0.08f));        
        geom1i.setColor(0, blue);
        geom1i.setColor(1, blue);
        geom1i.setColor(2, blue);
        geom1i.setColor(3, blue);
        geom1i.setColor(4, blue);
        Shape3D objeto1i = new Shape3D(geom1i, this.createAppearance());

        TriangleStripArray geom1j = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom1j.setCoordinate(0, new Point3f(0.5f,0.1f,0.09f));
        geom1j.setCoordinate(1, new Point3f(0.1f,0.1f,0.09f));
        geom1j.setCoordinate(2, new Point3f(0.3f,0.4f,0.09f));
        geom1j.setCoordinate(3, new Point3f(0.5f,0.1f,0.09f));
        geom1j.setCoordinate(4, new Point3f(0.1f,0.1f,0.09f));        
        geom1j.setColor(0, blue);
        geom1j.setColor(1, blue);
        geom1j.setColor(2, blue);
        geom1j.setColor(3, blue);
        geom1j.setColor(4, blue);
        Shape3D objeto1j = new Shape3D(geom1j, this.createAppearance());
        
        // Attaches the eleven upward-triangle slices, z 0.00 through 0.10, to the star group.
        estrella.addChild(objeto1);
        estrella.addChild(objeto1a);
        estrella.addChild(objeto1b);
        estrella.addChild(objeto1c);
        estrella.addChild(objeto1d);
        estrella.addChild(objeto1e);
        estrella.addChild(objeto1f);
        estrella.addChild(objeto1g);
        estrella.addChild(objeto1h);
        estrella.addChild(objeto1i);
        estrella.addChild(objeto1j);

        //PARTE DE ABAJO DE LA ESTRELLA
        TriangleStripArray geom2 = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        // Mirror of the upper triangle: base at y 0.3 from x 0.1 to 0.5, with the apex at
        // (0.3,0.0). Both triangles share the centroid (0.3,0.2), so together they form six even
        // points. The same repeated-vertex pattern keeps this triangle visible from both sides.
        geom2.setCoordinate(0, new Point3f(0.5f,0.3f,0.f));
        geom2.setCoordinate(1, new Point3f(0.1f,0.3f,0.f));
        geom2.setCoordinate(2, new Point3f(0.3f,0.0f,0.f));
        geom2.setCoordinate(3, new Point3f(0.5f,0.3f,0.f));
        geom2.setCoordinate(4, new Point3f(0.1f,0.3f,0.f));        
        geom2.setColor(0, blue);
        geom2.setColor(1, blue);
        geom2.setColor(2, blue);
        geom2.setColor(3, blue);
        geom2.setColor(4, blue);
        Shape3D objeto2 = new Shape3D(geom2, this.createAppearance());

        TriangleStripArray geom2a = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        // The lower slices rise in z order, 0.01 per step, and end at 0.1 with geom2j. This
        // matches the upper set slice for slice.
        geom2a.setCoordinate(0, new Point3f(0.5f,0.3f,0.01f));
        geom2a.setCoordinate(1, new Point3f(0.1f,0.3f,0.01f));
        geom2a.setCoordinate(2, new Point3f(0.3f,0.0f,0.01f));
        geom2a.setCoordinate(3, new Point3f(0.5f,0.3f,0.01f));
        geom2a.setCoordinate(4, new Point3f(0.1f,0.3f,0.01f));        
        geom2a.setColor(0, blue);
        geom2a.setColor(1, blue);
        geom2a.setColor(2, blue);
        geom2a.setColor(3, blue);
        geom2a.setColor(4, blue);
        Shape3D objeto2a = new Shape3D(geom2a, this.createAppearance());

        TriangleStripArray geom2b = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom2b.setCoordinate(0, new Point3f(0.5f,0.3f,0.02f));
        geom2b.setCoordinate(1, new Point3f(0.1f,0.3f,0.02f));
        geom2b.setCoordinate(2, new Point3f(0.3f,0.0f,0.02f));
        geom2b.setCoordinate(3, new Point3f(0.5f,0.3f,0.02f));
        geom2b.setCoordinate(4, new Point3f(0.1f,0.3f,0.02f));        
        geom2b.setColor(0, blue);
        geom2b.setColor(1, blue);
        geom2b.setColor(2, blue);
        geom2b.setColor(3, blue);
        geom2b.setColor(4, blue);
        Shape3D objeto2b = new Shape3D(geom2b, this.createAppearance());

        TriangleStripArray geom2c = new TriangleStripArray(5, TriangleStripArray.COORDINATES |
                TriangleStripArray.COLOR_3, new int[]{5});
        geom2c.setCoordinate(0, new Point3f(0.5f,0.3f,0.03f));
        geom2c.setCoordinate(1, new Point3f(0.1f,0.3f,0.03f));
        geom2c.setCoordinate(2, new Point3f(0.3f,0.0f,0.03f));
        geom2c.setCoordinate(3, new Point3f(0.5f,0.3f,0.03f));
        geom2c.setCoordinate(4, new Point3f(0.1f,0.3f,0.03f));
        geom2c.setColor(0, blue);
        geom2c.setColor(1, blue);
        geom2c.setColor(2, blue);
        geom2c.setColor(3, blue);
        geom2c.setColor(4, blue);
        Shape3D objeto2c = new Shape3D(geom2c, this.createAppearance());

        TriangleStripArray geom2d = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom2d.setCoordinate(0, new Point3f(0.5f,0.3f,0.04f));
        geom2d.setCoordinate(1, new Point3f(0.1f,0.3f,0.04f));
        geom2d.setCoordinate(2, new Point3f(0.3f,0.0f,0.04f));
        geom2d.setCoordinate(3, new Point3f(0.5f,0.3f,0.04f));
        geom2d.setCoordinate(4, new Point3f(0.1f,0.3f,0.04f));        
        geom2d.setColor(0, blue);
        geom2d.setColor(1, blue);
        geom2d.setColor(2, blue);
        geom2d.setColor(3, blue);
        geom2d.setColor(4, blue);
        Shape3D objeto2d = new Shape3D(geom2d, this.createAppearance());

        TriangleStripArray geom2e = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom2e.setCoordinate(0, new Point3f(0.5f,0.3f,0.05f));
        geom2e.setCoordinate(1, new Point3f(0.1f,0.3f,0.05f));
        geom2e.setCoordinate(2, new Point3f(0.3f,0.0f,0.05f));
        geom2e.setCoordinate(3, new Point3f(0.5f,0.3f,0.05f));
        geom2e.setCoordinate(4, new Point3f(0.1f,0.3f,0.05f));        
        geom2e.setColor(0, blue);
        geom2e.setColor(1, blue);
        geom2e.setColor(2, blue);
        geom2e.setColor(3, blue);
        geom2e.setColor(4, blue);
        Shape3D objeto2e = new Shape3D(geom2e, this.createAppearance());

        TriangleStripArray geom2f = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom2f.setCoordinate(0, new Point3f(0.5f,0.3f,0.06f));
        geom2f.setCoordinate(1, new Point3f(0.1f,0.3f,0.06f));
        geom2f.setCoordinate(2, new Point3f(0.3f,0.0f,0.06f));
        geom2f.setCoordinate(3, new Point3f(0.5f,0.3f,0.06f));
        geom2f.setCoordinate(4, new Point3f(0.1f,0.3f,0.06f));        
        geom2f.setColor(0, blue);
        geom2f.setColor(1, blue);
        geom2f.setColor(2, blue);
        geom2f.setColor(3, blue);
        geom2f.setColor(4, blue);
        Shape3D objeto2f = new Shape3D(geom2f, this.createAppearance());

        TriangleStripArray geom2g = new TriangleStripArray(5, TriangleStripArray.COORDINATES |
                TriangleStripArray.COLOR_3, new int[]{5});
        geom2g.setCoordinate(0, new Point3f(0.5f,0.3f,0.07f));
        geom2g.setCoordinate(1, new Point3f(0.1f,0.3f,0.07f));
        geom2g.setCoordinate(2, new Point3f(0.3f,0.0f,0.07f));
        geom2g.setCoordinate(3, new Point3f(0.5f,0.3f,0.07f));
        geom2g.setCoordinate(4, new Point3f(0.1f,0.3f,0.07f));
        geom2g.setColor(0, blue);
        geom2g.setColor(1, blue);
        geom2g.setColor(2, blue);
        geom2g.setColor(3, blue);
        geom2g.setColor(4, blue);
        Shape3D objeto2g = new Shape3D(geom2g, this.createAppearance());

        TriangleStripArray geom2h = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom2h.setCoordinate(0, new Point3f(0.5f,0.3f,0.08f));
        geom2h.setCoordinate(1, new Point3f(0.1f,0.3f,0.08f));
        geom2h.setCoordinate(2, new Point3f(0.3f,0.0f,0.08f));
        geom2h.setCoordinate(3, new Point3f(0.5f,0.3f,0.08f));
        geom2h.setCoordinate(4, new Point3f(0.1f,0.3f,0.08f));        
        geom2h.setColor(0, blue);
        geom2h.setColor(1, blue);
        geom2h.setColor(2, blue);
        geom2h.setColor(3, blue);
        geom2h.setColor(4, blue);
        Shape3D objeto2h = new Shape3D(geom2h, this.createAppearance());

        TriangleStripArray geom2i = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom2i.setCoordinate(0, new Point3f(0.5f,0.3f,0.09f));
        geom2i.setCoordinate(1, new Point3f(0.1f,0.3f,0.09f));
        geom2i.setCoordinate(2, new Point3f(0.3f,0.0f,0.09f));
        geom2i.setCoordinate(3, new Point3f(0.5f,0.3f,0.09f));
        geom2i.setCoordinate(4, new Point3f(0.1f,0.3f,0.09f));        
        geom2i.setColor(0, blue);
        geom2i.setColor(1, blue);
        geom2i.setColor(2, blue);
        geom2i.setColor(3, blue);
        geom2i.setColor(4, blue);
        Shape3D objeto2i = new Shape3D(geom2i, this.createAppearance());

        TriangleStripArray geom2j = new TriangleStripArray(5, TriangleStripArray.COORDINATES | 
                TriangleStripArray.COLOR_3, new int[]{5});
        geom2j.setCoordinate(0, new Point3f(0.5f,0.3f,0.1f));
        geom2j.setCoordinate(1, new Point3f(0.1f,0.3f,0.1f));
        geom2j.setCoordinate(2, new Point3f(0.3f,0.0f,0.1f));
        geom2j.setCoordinate(3, new Point3f(0.5f,0.3f,0.1f));
        geom2j.setCoordinate(4, new Point3f(0.1f,0.3f,0.1f));        
        geom2j.setColor(0, blue);
        geom2j.setColor(1, blue);
        geom2j.setColor(2, blue);
        geom2j.setColor(3, blue);
        geom2j.setColor(4, blue);
        Shape3D objeto2j = new Shape3D(geom2j, this.createAppearance());
        
        // Attaches the eleven downward slices, bringing estrella to 22 shape children.
        estrella.addChild(objeto2);
        estrella.addChild(objeto2a);
        estrella.addChild(objeto2b);
        estrella.addChild(objeto2c);
        estrella.addChild(objeto2d);
        estrella.addChild(objeto2e);
        estrella.addChild(objeto2f);
        estrella.addChild(objeto2g);
        estrella.addChild(objeto2h);
        estrella.addChild(objeto2i);
        estrella.addChild(objeto2j);
        
        // Returned unattached. The constructor places it under objSpin, so a caller adding a
        // result elsewhere gets a separate copy that does not rotate.
        return estrella;
    }

    /**
     * Builds a new Appearance on each call with only polygon attributes set. No material or
     * colouring attributes are given, so the shape's colour comes from the geometry's per-vertex
     * colours.
     */
    private Appearance createAppearance(){
        Appearance torcerAparien = new Appearance();
        PolygonAttributes AtribPolig = new PolygonAttributes();
        // Fill draws triangle interiors rather than outlines or points. The cull face stays at the
        // PolygonAttributes default of back-face culling, which the two-sided strips in
        // getEstrella account for.
        AtribPolig.setPolygonMode(PolygonAttributes.POLYGON_FILL);
        torcerAparien.setPolygonAttributes(AtribPolig);
        return torcerAparien;
    }
}
