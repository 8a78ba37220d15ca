/*
 * Stand-in for Oracle's web-services runtime, which no registry serves: only what the
 * generated proxy of 003_service calls, extends or overrides, written from those callers.
 */
package oracle.j2ee.ws.client;

import java.net.URL;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.ServiceFactory;

/**
 * The ServiceFactory that javax.xml.rpc finds through META-INF/services: it loads generated services.
 */
public class ServiceFactoryImpl extends ServiceFactory {

	private static final String NOT_SUPPORTED = "only generated services are supported: use loadService(Class)";

	/**
	 * The generated {@code <package>.runtime.<Name>_Impl} of the service interface {@code <package>.<Name>}.
	 */
	@Override
	public Service loadService(Class serviceInterface) throws ServiceException {
		String implName = serviceInterface.getPackage().getName() + ".runtime." + serviceInterface.getSimpleName() + "_Impl";
		try {
			return (Service) Class.forName(implName, true, serviceInterface.getClassLoader()).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new ServiceException("service " + implName + " couldn't be loaded", e);
		}
	}

	@Override
	public Service loadService(URL wsdlDocumentLocation, Class serviceInterface, Properties properties) throws ServiceException {
		return loadService(serviceInterface);
	}

	@Override
	public Service loadService(URL wsdlDocumentLocation, QName serviceName, Properties properties) throws ServiceException {
		throw new ServiceException(NOT_SUPPORTED);
	}

	/**
	 * This always throws, unlike a JAX-RPC ServiceFactory, which builds a Service from the WSDL.
	 */
	@Override
	public Service createService(URL wsdlDocumentLocation, QName serviceName) throws ServiceException {
		throw new ServiceException(NOT_SUPPORTED);
	}

	@Override
	public Service createService(QName serviceName) throws ServiceException {
		throw new ServiceException(NOT_SUPPORTED);
	}
}
