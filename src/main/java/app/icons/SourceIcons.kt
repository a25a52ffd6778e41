package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

// The import and export source pickers' icons. material-icons-core lacks both (they are
// material-icons-extended's Outlined.PhoneAndroid and Outlined.Cloud), so they are built here from
// the same 24-unit path data, once.

private fun outlinedIcon(name: String, path: String): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .addPath(PathParser().parsePathString(path).toNodes(), fill = SolidColor(Color.Black))
        .build()

private val localDevice: ImageVector by lazy {
    outlinedIcon(
        "Outlined.PhoneAndroid",
        "M16,1H8C6.34,1 5,2.34 5,4v16c0,1.66 1.34,3 3,3h8c1.66,0 3,-1.34 3,-3V4c0,-1.66 -1.34,-3 -3,-3zM14,21h-4v-1h4v1zM17.25,18H6.75V4h10.5v14z",
    )
}

private val cloud: ImageVector by lazy {
    outlinedIcon(
        "Outlined.Cloud",
        "M12,6c2.62,0 4.88,1.86 5.39,4.43l0.3,1.5 1.53,0.11c1.56,0.1 2.78,1.41 2.78,2.96 0,1.65 -1.35,3 -3,3H6c-2.21,0 -4,-1.79 -4,-4 0,-2.05 1.53,-3.76 3.56,-3.97l1.07,-0.11 0.5,-0.95C8.08,7.14 9.94,6 12,6m0,-2C9.11,4 6.6,5.64 5.35,8.04 2.34,8.36 0,10.91 0,14c0,3.31 2.69,6 6,6h13c2.76,0 5,-2.24 5,-5 0,-2.64 -2.05,-4.78 -4.65,-4.96C18.67,6.59 15.64,4 12,4z",
    )
}

/** This device (a phone outline): the local source of an import or export. */
fun localDeviceIcon(): ImageVector = localDevice

/** The cloud outline: a signed-in cloud provider as the source or target. */
fun cloudIcon(): ImageVector = cloud
