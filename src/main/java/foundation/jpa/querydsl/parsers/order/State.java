/*
 * Defines the default state of a table-driven shift/reduce parser whose final result is an
 * OrderSpecifier<?> array. Each visit method is one transition. A concrete subclass overrides the
 * methods for the symbols it accepts. It either creates a successor state that links back to
 * itself, or reduces and passes the symbol back to an earlier state. Any method not overridden
 * falls through to error(symbol). Terminals (keywords, operators, literals, End) and nonterminal
 * results (lists, expressions, order specifiers) arrive through the same kind of call, so a
 * reduction is fed to an earlier state just like an input token. The OrderRules factory is handed
 * unchanged from state to state.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.End;
import foundation.rpg.parser.StateBase;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Base of the states; every visit method here rejects its symbol except the whitespace one, so a
 * subclass only has to list what is legal at its point in the grammar.
 */
public class State extends StateBase<OrderSpecifier<?>[]> {
	/**
	 * Builds the values produced by reductions; one instance serves a whole parse because each
	 * state passes getFactory() to the states it creates.
	 */
	private final OrderRules factory;
	public State(final OrderRules factory) {
		this.factory = factory;
	}
	/**
	 * Used by subclasses when they construct successor states or call a rule method during a
	 * reduction.
	 */
	public OrderRules getFactory() {
		return factory;
	}
	/**
	 * Whitespace is accepted by returning the same state, so a state that does not override this
	 * skips blanks between tokens without changing the stack.
	 */
	public State visitWhiteSpace(WhiteSpace symbol) {
		return this;
	}
	/**
	 * End of input is rejected by default; states where the input may stop override it, and State1
	 * and StateAdditiveExpressionOfAny1 do so by reducing first and forwarding End to an earlier
	 * state.
	 */
	public State visitEnd(End symbol) throws UnexpectedInputException {
		// error is inherited from StateBase; the cast only adapts its result to this class's State
		// return type, and the throws clause covers the rejection path.
		return (State) error(symbol);
	}
	public State visitComma(Comma symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken$(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken$$(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken$$$(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken$$$$(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitCase(Case symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitElse(Else symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitWhen(When symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitThen(Then symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitOr(Or symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitAnd(And symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitNot(Not symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitLPar(LPar symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitRPar(RPar symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitEqual(Equal symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitIs(Is symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitNull(Null symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitIn(In symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitTilda(Tilda symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitGt(Gt symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitLt(Lt symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitPlus(Plus symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitMinus(Minus symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitStar(Star symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitSl(Sl symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken$$$$$(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitIdentifier(Identifier symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken$$$$$$(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken$$$$$$$(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken$$$$$$$$(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken$$$$$$$$$(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitToken$$$$$$$$$$(Token symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitDot(Dot symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	/**
	 * Literal values arrive as plain Java objects, Double, Long and String, rather than symbol
	 * wrappers, so a numeric or string literal is the value itself.
	 */
	public State visitDouble(Double symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitLong(Long symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitString(String symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitTrue(True symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitFalse(False symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	/**
	 * From here on the methods receive nonterminals, values built by reductions; the array form is
	 * the overall result type given to StateBase.
	 */
	public State visitArrayOfOrderSpecifierOfAny(OrderSpecifier<?>[] symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	/**
	 * Two list forms exist, one that may be empty and one that may not; State1 produces the empty
	 * form when End comes first.
	 */
	public State visitCommaSeparatedListOfOrderSpecifierOfAny(List<OrderSpecifier<?>> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitCommaSeparatedNonEmptyListOfOrderSpecifierOfAny(List<OrderSpecifier<?>> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitOrderSpecifierOfAny(OrderSpecifier<?> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitLogicalOrExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitLogicalAndExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitRelationalExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitAdditiveExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitUnaryExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	public State visitAtomicExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
	/**
	 * Catch-all for a value of any other type; rejected unless a state overrides it, as State1
	 * does.
	 */
	public State visitObject(Object symbol) throws UnexpectedInputException {
		return (State) error(symbol);
	}
}
