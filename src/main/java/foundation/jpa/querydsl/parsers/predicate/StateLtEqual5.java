/*
 * Parser state reached once an LtEqual symbol has been pushed on top of a stack entry that holds
 * an Expression. Each visit method takes the next symbol and wraps it in a new successor state
 * that shares the same QueryRules factory. It also passes this state as that successor's
 * predecessor, so the chain of predecessor links forms the parse stack. stack() reads the top two
 * entries of that chain back out.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLtEqual5 extends StackState<LtEqual,StackState<Expression<?>,? extends State>> {

/**
 * The predecessor must already hold an Expression, because stack() reads its node back as the
 * first list entry.
 */
public StateLtEqual5(final QueryRules factory,final LtEqual node,final StackState<Expression<?>,? extends State> prev) {
    super(factory,node,prev);
}

/**
 * An additive, multiplicative or unary expression may follow the LtEqual. Each kind leads to its
 * own numbered successor (104, 108, 131), so these three visits are not interchangeable.
 */
@Override
public State visitAdditiveExpressionOfAny(final Expression<?> symbol) { 
    return new StateAdditiveExpressionOfAny104(getFactory(),symbol,this);
}

@Override
public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) { 
    return new StateMultiplicativeExpressionOfAny108(getFactory(),symbol,this);
}

@Override
public State visitUnaryExpressionOfAny(final Expression<?> symbol) { 
    return new StateUnaryExpressionOfAny131(getFactory(),symbol,this);
}

@Override
public State visitMinus(final Minus symbol) { 
    return new StateMinus157(getFactory(),symbol,this);
}

@Override
public State visitAtomicExpressionOfAny(final Expression<?> symbol) { 
    return new StateAtomicExpressionOfAny131(getFactory(),symbol,this);
}

@Override
public State visitLPar(final LPar symbol) { 
    return new StateLPar194(getFactory(),symbol,this);
}

@Override
public State visitIdentifier(final Identifier symbol) { 
    return new StateIdentifier136(getFactory(),symbol,this);
}

@Override
public State visitToken$(final @Named("count") Token symbol) { 
    return new StateToken$131(getFactory(),symbol,this);
}

@Override
public State visitToken$$(final @Named("sum") Token symbol) { 
    return new StateToken$$131(getFactory(),symbol,this);
}

@Override
public State visitToken$$$(final @Named("avg") Token symbol) { 
    return new StateToken$$$131(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$(final @Named("min") Token symbol) { 
    return new StateToken$$$$131(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$$(final @Named("max") Token symbol) { 
    return new StateToken$$$$$131(getFactory(),symbol,this);
}

/**
 * Literal values of type Object, Double, Long, String, True and False are shifted the same way,
 * each into the 131 successor for its type.
 */
@Override
public State visitObject(final Object symbol) { 
    return new StateObject131(getFactory(),symbol,this);
}

@Override
public State visitDouble(final Double symbol) { 
    return new StateDouble131(getFactory(),symbol,this);
}

@Override
public State visitLong(final Long symbol) { 
    return new StateLong131(getFactory(),symbol,this);
}

@Override
public State visitString(final String symbol) { 
    return new StateString131(getFactory(),symbol,this);
}

@Override
public State visitTrue(final True symbol) { 
    return new StateTrue131(getFactory(),symbol,this);
}

@Override
public State visitFalse(final False symbol) { 
    return new StateFalse131(getFactory(),symbol,this);
}

/**
 * Returns a fixed-size list from Arrays.asList with the expression node first and the LtEqual node
 * second, e.g. [e, le] for expression e and token le. Calling add or remove on it throws
 * UnsupportedOperationException.
 */
public List<Object> stack() {
    // The unchecked cast matches the predecessor type that the constructor demands, so it holds as
    // long as getPrev returns that same predecessor.
    StackState<Expression<?>,? extends State> previous = (StackState<Expression<?>,? extends State>) getPrev();
    // The list covers only the two symbols this state knows the types of.
    return Arrays.asList(previous.getNode(),getNode());
}
}
